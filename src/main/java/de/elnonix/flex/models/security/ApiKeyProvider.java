/*
 * Returns per-flavor configuration strings that are kept in a native library rather than in Java
 * code. Loading the class runs the static block, which loads that library once. Each public lookup
 * then switches on the flavor name and forwards to the matching native getter. There are three
 * lookups, each covering the same six flavors: flex, funk or internet, combined with prod or test.
 */
package de.elnonix.flex.models.security;

public class ApiKeyProvider {

    static {
        // If the library cannot be found, this throws UnsatisfiedLinkError during class
        // initialization, and every later use of the class fails with NoClassDefFoundError.
        System.loadLibrary("apikeys");
    }

    public static String getApolloApiKey(String flavor)
    {
        // A null flavor throws NullPointerException from the string switch; a flavor outside the
        // six cases, such as "flex-dev" or a differently cased "Flex-Prod", falls through to the
        // empty string.
        switch (flavor) {
            case "flex-prod":
                return getFlexProdApolloApiKey();
            case "flex-test":
                return getFlexTestApolloApiKey();
            case "funk-prod":
                return getFunkProdApolloApiKey();
            case "funk-test":
                return getFunkTestApolloApiKey();
            case "internet-prod":
                return getInternetProdApolloApiKey();
            case "internet-test":
                return getInternetTestApolloApiKey();
        }
        return "";
    }

    public static String getCognitoUserPoolId(String flavor)
    {
        switch (flavor) {
            case "flex-prod":
                return getFlexProdCognitoUserPoolId();
            case "flex-test":
                return getFlexTestCognitoUserPoolId();
            case "funk-prod":
                return getFunkProdCognitoUserPoolId();
            case "funk-test":
                return getFunkTestCognitoUserPoolId();
            case "internet-prod":
                return getInternetProdCognitoUserPoolId();
            case "internet-test":
                return getInternetTestCognitoUserPoolId();
        }
        // Same fallback as the key lookup above: an unmatched flavor gets an empty string, not an
        // exception.
        return "";
    }

    public static String getCognitoClientId(String flavor)
    {
        switch (flavor) {
            case "flex-prod":
                return getFlexProdCognitoClientId();
            case "flex-test":
                return getFlexTestCognitoClientId();
            case "funk-prod":
                return getFunkProdCognitoClientId();
            case "funk-test":
                return getFunkTestCognitoClientId();
            case "internet-prod":
                return getInternetProdCognitoClientId();
            case "internet-test":
                return getInternetTestCognitoClientId();
        }
        return "";
    }

    /**
     * JNI resolves each native getter by name from the loaded library; calling one whose symbol is
     * missing throws UnsatisfiedLinkError at call time.
     */
    public static native String getFlexProdApolloApiKey();

    public static native String getFlexTestApolloApiKey();

    public static native String getFunkProdApolloApiKey();

    public static native String getFunkTestApolloApiKey();

    public static native String getInternetProdApolloApiKey();

    public static native String getInternetTestApolloApiKey();

    public static native String getFlexProdCognitoUserPoolId();

    public static native String getFlexTestCognitoUserPoolId();

    public static native String getFunkProdCognitoUserPoolId();

    public static native String getFunkTestCognitoUserPoolId();

    public static native String getInternetProdCognitoUserPoolId();

    public static native String getInternetTestCognitoUserPoolId();

    public static native String getFlexProdCognitoClientId();

    public static native String getFlexTestCognitoClientId();

    public static native String getFunkProdCognitoClientId();

    public static native String getFunkTestCognitoClientId();

    public static native String getInternetProdCognitoClientId();

    public static native String getInternetTestCognitoClientId();
}
