package cameraS.ads.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * open the sms and dialler screens, nothing is sent or dialled here
 */
public class PhoneUtil {
    public static void sendSms(Context context, String number, String body) {
        // smsto: opens a messaging app with the number and text filled in. The user still has to
        // send it.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        intent.putExtra("sms_body", body);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void dialCall(Context context, String number) {
        // ACTION_DIAL only fills in the number, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
