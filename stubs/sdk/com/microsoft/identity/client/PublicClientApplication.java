// Stand-in for MSAL (Microsoft Authentication Library), which is not served here. It reads the
// same configuration JSON (client_id, redirect_uri, authorities[].authority_url) and signs in on
// the device: no sign-in page is shown. The account signed in is the one a run or test names with
// signInAs, else "rider@<host of the authority>". The access token is an unsigned JWT (header
// {"alg":"none","typ":"JWT"}, empty signature) whose claims are made from that account, the
// client id, the authority and the scopes asked for: iss, aud, sub, preferred_username and email
// (both the account name), scp, iat, exp. Callbacks come on the main thread.
package com.microsoft.identity.client;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import com.microsoft.identity.client.exception.MsalClientException;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublicClientApplication implements IMultipleAccountPublicClientApplication {

    private static volatile String signInUsername;

    /** Names the account the local sign-in signs in from now on; null goes back to the default. */
    public static void signInAs(String username) {
        signInUsername = username;
    }

    private final String clientId;
    private final List<String> authorities;

    private PublicClientApplication(String clientId, List<String> authorities) {
        this.clientId = clientId;
        this.authorities = authorities;
    }

    public static void createMultipleAccountPublicClientApplication(
            Context context, int configFileResourceId,
            IPublicClientApplication.IMultipleAccountApplicationCreatedListener listener) {
        try (InputStream in = context.getResources().openRawResource(configFileResourceId)) {
            create(read(in), listener);
        } catch (Exception e) {
            configError("cannot read the configuration resource: " + e, listener);
        }
    }

    public static void createMultipleAccountPublicClientApplication(
            Context context, File configFile,
            IPublicClientApplication.IMultipleAccountApplicationCreatedListener listener) {
        try (InputStream in = new FileInputStream(configFile)) {
            create(read(in), listener);
        } catch (Exception e) {
            configError("cannot read the configuration file: " + e, listener);
        }
    }

    private static void create(String json,
            IPublicClientApplication.IMultipleAccountApplicationCreatedListener listener) {
        try {
            JSONObject config = new JSONObject(json);
            String clientId = config.optString("client_id");
            List<String> authorities = new ArrayList<>();
            JSONArray list = config.optJSONArray("authorities");
            for (int i = 0; list != null && i < list.length(); i++) {
                String url = list.getJSONObject(i).optString("authority_url");
                if (!url.isEmpty()) authorities.add(url);
            }
            // Only client_id and an authority_url are checked; redirect_uri and account_mode are
            // never read, while MSAL rejects a configuration without a redirect URI or not in
            // multiple-account mode.
            if (clientId.isEmpty() || authorities.isEmpty()) {
                configError("the configuration needs a client_id and an authority", listener);
                return;
            }
            PublicClientApplication app = new PublicClientApplication(clientId, authorities);
            onMain(() -> listener.onCreated(app));
        } catch (JSONException e) {
            configError("the configuration is not valid JSON: " + e.getMessage(), listener);
        }
    }

    private static void configError(String message,
            IPublicClientApplication.IMultipleAccountApplicationCreatedListener listener) {
        onMain(() -> listener.onError(new MsalClientException("invalid_configuration", message)));
    }

    @Override
    public void acquireToken(AcquireTokenParameters parameters) {
        // The parameters' activity and prompt are never read, unlike MSAL, which opens its sign-in
        // page from that activity with that prompt.
        String authority = parameters.authority != null ? parameters.authority : authorities.get(0);
        String host = Uri.parse(authority).getHost();
        String username = signInUsername != null ? signInUsername
                : "rider@" + (host != null ? host : "localhost");
        long now = System.currentTimeMillis() / 1000;
        String token;
        try {
            // Unlike MSAL's service-issued tokens, exp is always iat plus 3600 seconds, and sub is
            // a name-based UUID, so the same account name always gets the same sub.
            JSONObject claims = new JSONObject()
                    .put("iss", authority)
                    .put("aud", clientId)
                    .put("sub", UUID.nameUUIDFromBytes(username.getBytes(StandardCharsets.UTF_8)).toString())
                    .put("preferred_username", username)
                    .put("email", username)
                    .put("scp", TextUtils.join(" ", parameters.scopes))
                    .put("iat", now)
                    .put("exp", now + 3600);
            token = base64Url("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64Url(claims.toString()) + ".";
        } catch (JSONException e) {
            onMain(() -> parameters.callback.onError(new MsalClientException("token_error", String.valueOf(e.getMessage()))));
            return;
        }
        IAccount account = () -> username;
        IAuthenticationResult result = new IAuthenticationResult() {
            @Override
            public String getAccessToken() {
                return token;
            }

            @Override
            public IAccount getAccount() {
                return account;
            }
        };
        onMain(() -> parameters.callback.onSuccess(result));
    }

    private static String base64Url(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
