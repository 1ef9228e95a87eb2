/*
 * Holds the custom permission name strings as constants so code can refer to them without retyping
 * the literal.
 */
package jalretec.dajing.com;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "jalretec.dajing.com.permission.C2D_MESSAGE";

    public static final String MESSAGE = "jalretec.dajing.com.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "jalretec.dajing.com.permission.MIPUSH_RECEIVE";
  }
}
