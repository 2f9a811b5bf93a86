/*
 * Holds the app's server endpoint URLs as public static strings. Every URL except the two gallery
 * ones starts with the same default host. updateIP uses reflection to rewrite that host in each
 * field in place, so code reading a field after the call gets the new domain. A URL copied into
 * another variable before the call keeps the old host.
 */
package com.talrolio.talrolio.models;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ServerURL {

    /**
     * These fields are not final so updateIP can reassign them. Setting a static final field
     * through Field.set throws IllegalAccessException.
     */
    public static String GET_APP_CAPS = "https://shop-server.example/900_AndroidAppCaps.php";

    public static String REGISTER = "https://shop-server.example/102_SignUp.php";
    public static String SET_UNIQUEID = "https://shop-server.example/997_SetUniqueId.php";

    public static String GET_COUNTRY = "https://shop-server.example/991_SupportedCountries.php";
    public static String GET_REWARD = "https://shop-server.example/9972_GetReward.php";
    public static String GET_COUPON_STATUS = "https://shop-server.example/204_GetCPStatus_v2_us.php";
    public static String GET_MEMBER_STATUS = "https://shop-server.example/103_SignIn.php";
    public static String SET_COUNPON_USED = "https://shop-server.example/203_SetCPUse.php";
    public static String GET_ALBUM_ITEM_AVAIL = "https://shop-server.example/101_item_available_v7.php";
    public static String GET_MAGNET_ITEM = "https://shop-server.example/98_item_data.php";
    public static String CHECK_DELIVER_FEE_V2 = "https://shop-server.example/111_check_deliver_fee_us_170326.php";
    public static String CHECK_POSTCODE = "https://shop-server.example/992_PostCodeCheck.php";
    public static String GET_BADGE = "https://shop-server.example/103_getCartNum.php";
    public static String GET_TRANSFER_SERIAL = "https://shop-server.example/190_GetTransferSerial_v2.php";
    public static String SET_ORDER_INFO_SERVER = "https://shop-server.example/128_SetOrderInfoServer_us_mail.php";
    public static String QUERY_ORDER = "https://shop-server.example/mobileweb/global_app_listorder_mail.php";
    public static String QUERY_ORDER_V2 = "https://shop-server.example/mobileweb/query_order_v4.php";
    public static String QUERY_ORDER_AMOUNT = "https://shop-server.example/104_QueryOrder.php";
    public static String SEND_ORDER_MAIL = "https://shop-server.example/123_SendMail.php";
    public static String SHOP_CART = "https://shop-server.example/mobileweb/global_app_shopcart_mail.php";
    public static String PAY_RECHARGE = "https://shop-server.example/mobileweb/global_recharge.php";
    public static String QUERY_ACCOUNT = "https://shop-server.example/mobileweb/global_other_settings_mail.php";
    public static String PAY_PAL = "https://shop-server.example/paypal_us/paypal_checkout_mail_int.php";
    public static String PAY_CATHAY = "https://shop-server.example/paypal_us/paypal_checkout_mail.php";
    public static String APP_TERM = "https://shop-server.example/paypal_us/paypal_checkout_mail.php";

    public static String FRAME_CONFIG = "https://shop-server.example/104_FrameConfig_Android.php";

    public static String SET_TX_COUNT = "https://shop-server.example/165_SetTxCnt.php";
    public static String SET_TX_STATUS = "https://shop-server.example/166_SetTxStatus.php";
    public static String UPLOAD_IMAGE_SERVER = "https://shop-server.example/118_UploadImageServer.php";
    public static String SEND_LOG = "https://shop-server.example/123_SendLog_us.php";
    public static String SEND_LOG_NEW = "https://shop-server.example/994_SendLog.php";
    public static String GET_TX_STATUS = "https://shop-server.example/163_GetTxStatus_us.php";

    public static String SET_INSTALL_REWARD = "https://shop-server.example/9971_SetInstallReward.php";

    public static String FAMIPORT_GET_CODE = "https://shop-server.example/600_famiport_get_code_v2.php";

    /**
     * The two gallery URLs use a different host, so the replace in updateIP leaves them unchanged.
     */
    public static String GET_PUBLIC_ALBUM = "https://gallery-host.example/public_pic/getAlbums.php";
    public static String GET_PUBLIC_PHOTO = "https://gallery-host.example/public_pic/getPhotosInAlbum.php";

    // Swaps the default host in every static URL field for AppInfo.newDomain
    public static void updateIP() {

        // getDeclaredFields returns only fields declared in this class. Order does not matter
        // because each field is rewritten on its own.
        Field[] fields = ServerURL.class.getDeclaredFields();
        for (Field field: fields) {
            // Only static String fields are touched. Static fields need no object, which is why
            // null is passed to get and set below.
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                try {
                    field.set(null, ((String) field.get(null)).replace("https://shop-server.example", AppInfo.newDomain));
                } catch (IllegalAccessException e) {
                    // A failed field keeps its old URL and the loop goes on to the next field.
                    e.printStackTrace();
                }
            }
        }
    }
}
