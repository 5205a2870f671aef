// Stand-in for the Mob SDK's privacy grant: FlyVerify works only after the grant is submitted.
package cn.fly;

public class FlySDK {
    public static boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
