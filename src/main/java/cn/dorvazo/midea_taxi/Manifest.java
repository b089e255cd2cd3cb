/*
 * Holds the app's custom permission names as string constants in a nested permission class, so
 * code can refer to them without retyping the package-prefixed strings.
 */
package cn.dorvazo.midea_taxi;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "cn.dorvazo.midea_taxi.permission.C2D_MESSAGE";

    /**
     * Unlike its siblings, this name has an extra push segment before permission.
     */
    public static final String MESSAGE = "cn.dorvazo.midea_taxi.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "cn.dorvazo.midea_taxi.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "cn.dorvazo.midea_taxi.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "cn.dorvazo.midea_taxi.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "cn.dorvazo.midea_taxi.permission.PUSH_WRITE_PROVIDER";
  }
}
