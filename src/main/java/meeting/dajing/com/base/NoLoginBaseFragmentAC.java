package meeting.dajing.com.base;

/**
 * Activity 基类，行为同 BaseInitActivity
 */
public class NoLoginBaseFragmentAC extends BaseInitActivity {
}
