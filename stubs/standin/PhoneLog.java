package standin;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.telephony.SmsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * HOST: what the phone does outside the app, shown by the start. Robolectric records the pages the
 * app asks the phone to open (started activities) and the SMS it sends (the SMS manager's shadow);
 * these shadows keep those records and print one line each time, as it happens. The phone does
 * nothing more: no browser opens and no SMS leaves. Host.Play uses them; tests read the records.
 */
public class PhoneLog {
	@Implements(Instrumentation.class)
	public static class Pages extends ShadowInstrumentation {
		@Implementation
		@Override
		protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread,
				IBinder token, Activity target, Intent intent, int requestCode, Bundle options) {
			Instrumentation.ActivityResult result =
					super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
			System.out.println("phone opens: " + intent.getAction() + " " + intent.getDataString());
			return result;
		}
	}

	@Implements(SmsManager.class)
	public static class Sms extends ShadowSmsManager {
		@Implementation
		@Override
		protected void sendTextMessage(String destinationAddress, String scAddress, String text,
				PendingIntent sentIntent, PendingIntent deliveryIntent) {
			super.sendTextMessage(destinationAddress, scAddress, text, sentIntent, deliveryIntent);
			TextSmsParams sent = getLastSentTextMessageParams();
			System.out.println("phone sends SMS to " + sent.getDestinationAddress() + ": " + sent.getText());
		}
	}
}
