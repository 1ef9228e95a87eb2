/*
 * Holds one feedback entry: name, user id, content and occupation. The class has getters but no
 * setters.
 */
package meeting.dajing.com.bean;

/**
 * 意见和建议
 */
public class Opinion {

//    uid : 用户ID
//    context : 意见和建议的内容
//    occupation : 职业


    private String name;
    private String uid;
    private String context;
    private String occupation;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getContext() {
        return context;
    }

    public String getOccupation() {
        return occupation;
    }
}
