/*
 * Stand-in for the Firebase instance id service of Google Play services, which the Robolectric device
 * lacks: a Robolectric shadow (enabled for every run in robolectric.properties) whose getToken()
 * answers a push token made once per install of the app and kept in its preferences.
 */
package standin;

import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.UUID;

@Implements(value = FirebaseInstanceId.class, isInAndroidSdk = false)
public class ShadowFirebaseInstanceId {

    @Implementation
    protected static FirebaseInstanceId getInstance() {
        return Shadow.newInstanceOf(FirebaseInstanceId.class);
    }

    @Implementation
    protected String getToken() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("standin_instance_id", 0);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).commit();
        }
        return token;
    }
}
