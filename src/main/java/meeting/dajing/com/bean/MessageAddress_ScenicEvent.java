/*
 * Pairs one MessageAddressScenicBena with a flag that tells whether it was just selected or
 * deselected.
 */
package meeting.dajing.com.bean;

public class MessageAddress_ScenicEvent {

    public MessageAddressScenicBena messageAddressScenicBena;
    public boolean isSelected;

    public MessageAddress_ScenicEvent(MessageAddressScenicBena messageAddressScenicBena, boolean isSelected) {
        this.messageAddressScenicBena = messageAddressScenicBena;
        this.isSelected = isSelected;
    }
}
