package platform;

/** Whether the BouncyCastle JSSE provider is on the class path. */
public final class BouncyCastleSupport {
    private BouncyCastleSupport() {
    }

    public static boolean isAvailable() {
        try {
            // false for initialize, so the class is found without running its static code.
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false,
                    BouncyCastleSupport.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
