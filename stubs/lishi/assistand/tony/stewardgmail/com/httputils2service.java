/*
 * Stand-in for the HttpUtils2 service, over OkHttp. When the system property lara.server
 * (host:port) is set, every request goes to that address over plain HTTP instead of the host
 * that the code names, with the same path and query: that is how runs and tests reach the
 * local server replacement.
 */
package lishi.assistand.tony.stewardgmail.com;

import anywheresoftware.b4a.BA;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class httputils2service {
	public static OkHttpClient _hc = null;

	public static String _process_globals() throws Exception {
		_hc = new OkHttpClient();
		return "";
	}

	/** The address a request really goes to, after the lara.server setting. */
	public static String _redirect(String url) {
		String server = System.getProperty("lara.server");
		if (server == null || server.length() == 0)
			return url;
		HttpUrl u = HttpUrl.get(url);
		String[] hp = server.split(":");
		// The library requests the URL exactly as given. Here only the scheme, host and port are
		// replaced, the path and query stay the same, and a setting without a :port part uses port
		// 80.
		return u.newBuilder().scheme("http").host(hp[0]).port(hp.length > 1 ? Integer.parseInt(hp[1]) : 80).build().toString();
	}

	public static void _submitjob(final httpjob _job) {
		Request.Builder rb = new Request.Builder().url(_redirect(_job._url));
		if (_job._username.length() > 0 || _job._password.length() > 0)
			rb.header("Authorization", Credentials.basic(_job._username, _job._password));
		_hc.newCall(rb.build()).enqueue(new Callback() {
			public void onFailure(Call call, IOException e) {
				done(_job, false, new byte[0]);
			}

			public void onResponse(Call call, Response response) throws IOException {
				byte[] body = response.body().bytes();
				done(_job, response.isSuccessful(), body);
				response.close();
			}
		});
	}

	private static void done(final httpjob job, final boolean success, final byte[] body) {
		BA.handler.post(new Runnable() {
			public void run() {
				try {
					job._complete(success, body);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}
}
