/*
 * Stand-in for the app's `keys` native library (System.loadLibrary("keys")).
 *
 * The real library hides the product's strings and keys; this stand-in guesses and decodes none of
 * them. Every `...Host()` method gives a URL of the local backend stand-in (stubs/backend), read
 * from the Java system property `keys.backend` that points at this machine. getAS gives no value,
 * so the licence check always refuses; the purchase status is unpaid (empty). getParams hands on to
 * the app's own request parameters, AppHelper.hastaLavista(context, flag). The default DNS texts
 * (getDefaultDigitalSystem1/2) can't be given and an empty text would match between every
 * character of the configuration, so they give no value either: prepareConnection then keeps the
 * configuration whole and the custom DNS is not written. Every other hidden value is empty.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define DEFAULT_BACKEND "http://localhost:8080"

static jstring str(JNIEnv *env, const char *value) { return (*env)->NewStringUTF(env, value); }

/* The backend stand-in's base URL from System.getProperty("keys.backend"), followed by path. */
static jstring host(JNIEnv *env, const char *path) {
  char url[512];
  const char *base = DEFAULT_BACKEND;
  jclass system = (*env)->FindClass(env, "java/lang/System");
  jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                            "(Ljava/lang/String;)Ljava/lang/String;");
  jstring value = (jstring)(*env)->CallStaticObjectMethod(env, system, get, str(env, "keys.backend"));
  const char *chars = value ? (*env)->GetStringUTFChars(env, value, NULL) : NULL;
  snprintf(url, sizeof url, "%s%s", chars ? chars : base, path);
  if (chars) (*env)->ReleaseStringUTFChars(env, value, chars);
  return str(env, url);
}

#define EMPTY(name) \
  JNIEXPORT jstring JNICALL name(JNIEnv *env, jclass cls) { return str(env, ""); }
#define NONE(name) \
  JNIEXPORT jstring JNICALL name(JNIEnv *env, jclass cls) { return NULL; }
#define EMPTY_CTX(name) \
  JNIEXPORT jstring JNICALL name(JNIEnv *env, jclass cls, jobject context) { return str(env, ""); }
#define PARAMS(name) \
  JNIEXPORT jstring JNICALL name(JNIEnv *env, jclass cls, jobject context, jboolean flag) { \
    jclass helper = (*env)->FindClass(env, "app/AppHelper"); \
    jmethodID params = (*env)->GetStaticMethodID(env, helper, "hastaLavista", \
                                                 "(Landroid/content/Context;Z)Ljava/lang/String;"); \
    return (jstring)(*env)->CallStaticObjectMethod(env, helper, params, context, flag); }
#define HOST(name, path) \
  JNIEXPORT jstring JNICALL name(JNIEnv *env, jclass cls) { return host(env, path); }

/* app.BaseApplication */
JNIEXPORT void JNICALL Java_app_BaseApplication_init(JNIEnv *env, jclass cls, jobject context) {}

/* app.MainActivity: no value for the licence check, so it always refuses */
JNIEXPORT jstring JNICALL Java_app_MainActivity_getAS(JNIEnv *env, jclass cls, jobject context) {
  return NULL;
}
PARAMS(Java_app_MainActivity_getParams)
HOST(Java_app_MainActivity_getAllResourcesUpdateHost, "/resources/all")

/* app.ResourcesActivity */
PARAMS(Java_app_ResourcesActivity_getParams)
HOST(Java_app_ResourcesActivity_getResourcesUpdateHost, "/resources/update")

/* net.alrolin.openvpn.OpenVPNBaseActivity and its clients */
PARAMS(Java_net_alrolin_openvpn_OpenVPNBaseActivity_getParams)
HOST(Java_net_alrolin_openvpn_OpenVPNBaseActivity_getResourcesUpdateVersionHost, "/resources/version")
HOST(Java_net_alrolin_openvpn_OpenVPNBaseActivity_getServerHealthStatusHost, "/health")
HOST(Java_net_alrolin_openvpn_OpenVPNExpertClientActivity_getDownloadConfigurationHost, "/config")
NONE(Java_net_alrolin_openvpn_OpenVPNBasicClientActivity_getDefaultDigitalSystem1)
NONE(Java_net_alrolin_openvpn_OpenVPNBasicClientActivity_getDefaultDigitalSystem2)

/* app.VIPAccessControlActivity */
PARAMS(Java_app_VIPAccessControlActivity_getParams)
HOST(Java_app_VIPAccessControlActivity_getSynchronizeCreditsHost, "/credits/sync")

/* app.RemoveAdsUnlockPro and app.UpgradeProActivity: unpaid, no product names */
EMPTY(Java_app_RemoveAdsUnlockPro_getPurchaseStatus)
EMPTY(Java_app_RemoveAdsUnlockPro_getItemSkuRemoveAds)
EMPTY(Java_app_RemoveAdsUnlockPro_getItemSkuUnlockPro)
EMPTY(Java_app_RemoveAdsUnlockPro_getItemSkuRemoveAdsUnlockPro)
HOST(Java_app_RemoveAdsUnlockPro_getVerifyPurchaseHost, "/purchase/verify")
EMPTY(Java_app_UpgradeProActivity_getItemSkuUnlockPro)

/* app.AppHelper */
EMPTY_CTX(Java_app_AppHelper_deHasHas)
EMPTY_CTX(Java_app_AppHelper_deJavu)
EMPTY_CTX(Java_app_AppHelper_getPrivatePassword)
EMPTY_CTX(Java_app_AppHelper_getPrivateUsername)
EMPTY_CTX(Java_app_AppHelper_muyBien)
EMPTY_CTX(Java_app_AppHelper_muyBuen)
HOST(Java_app_AppHelper_getServerStatus, "/status?")

/* app.AppConstant */
EMPTY(Java_app_AppConstant_appFilter)
EMPTY(Java_app_AppConstant_getAppPackage)
EMPTY(Java_app_AppConstant_getAppPackageProString)
EMPTY(Java_app_AppConstant_getAppPackagePubString)
EMPTY(Java_app_AppConstant_backInjectSFString)
EMPTY(Java_app_AppConstant_backInjectString)
EMPTY(Java_app_AppConstant_backQueryString)
EMPTY(Java_app_AppConstant_admobStr)
EMPTY(Java_app_AppConstant_etcHostsStr)
EMPTY(Java_app_AppConstant_defaultRouteString)
EMPTY(Java_app_AppConstant_routeGatewayStr)
EMPTY(Java_app_AppConstant_remoteRandomString)
EMPTY(Java_app_AppConstant_remoteSpaceString)
EMPTY(Java_app_AppConstant_httpString)
EMPTY(Java_app_AppConstant_directString)
EMPTY(Java_app_AppConstant_privoxyPortString)
EMPTY(Java_app_AppConstant_v2rayPlusString)
EMPTY(Java_app_AppConstant_websocketString)
EMPTY(Java_app_AppConstant_sslString)
EMPTY(Java_app_AppConstant_magicStr)
EMPTY(Java_app_AppConstant_dnsSpace)
EMPTY(Java_app_AppConstant_routeSpaceString)
EMPTY(Java_app_AppConstant_v2rayString)
