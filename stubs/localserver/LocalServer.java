/*
 * Replaces the app's server: the one protocol behind every host that the code names
 * (/codes.php, /Larastuff/helper.db and /getRemoteInfo.php), on 127.0.0.1 over the JDK's HTTP
 * server. It keeps what it is sent (status updates, vehicles, feedback and votes) and answers
 * from that. Users, their points text and the messages waiting for them are its data, added by a
 * test or the start command; a name and password it does not know get the body "null". It serves
 * its own copy of helper.db, and DataVer2 announces the Settings Version of that copy.
 */
package localserver;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocalServer {
	/** The basic-auth account of the database download (the code's placeholders). */
	static final String DB_USER = "SERVER_USERNAME", DB_PASSWORD = "SERVER_PASSWORD";
	/** get/add/pos/neg + kind ("" is the remote list, "Trans" the transponder list) + Feedback. */
	private static final Pattern FEEDBACK = Pattern.compile("(get|add|pos|neg)(|Parts|OBD|Info|Trans)Feedback");

	private final HttpServer http;
	/** name -> {password, points text} */
	private final HashMap<String, String[]> users = new HashMap<String, String[]>();
	private final HashMap<String, String> messages = new HashMap<String, String>();
	/** FeedbackID -> {kind, VehicleID, Feedback, Mail}, and its counts {Positive, Negitive} */
	private final LinkedHashMap<Integer, String[]> feedback = new LinkedHashMap<Integer, String[]>();
	private final HashMap<Integer, int[]> counts = new HashMap<Integer, int[]>();
	private final ArrayList<Map<String, String>> received = new ArrayList<Map<String, String>>();
	private File database;
	private int version;

	private LocalServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				try {
					answer(exchange);
				} catch (Exception e) {
					reply(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
				}
			}
		});
	}

	/** Starts a server on 127.0.0.1 at the port, or at a free one for 0. */
	public static LocalServer start(int port) throws IOException {
		LocalServer s = new LocalServer(port);
		s.http.start();
		return s;
	}

	/** "127.0.0.1:PORT", the value of the lara.server setting. */
	public String address() {
		return "127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	public synchronized void addUser(String name, String password, String points) {
		users.put(name, new String[] {password, points});
	}

	/** A message for the user; the next points reply says it waits, getMessage hands it over. */
	public synchronized void leaveMessage(String name, String message) {
		messages.put(name, message);
	}

	/** Serves a copy of this database; its Settings Version is the version announced. */
	public synchronized void database(InputStream db) throws IOException {
		if (database == null) {
			database = File.createTempFile("server-helper", ".db");
			database.deleteOnExit();
		}
		Files.copy(db, database.toPath(), StandardCopyOption.REPLACE_EXISTING);
		db.close();
		version = readVersion();
	}

	/** Changes the Settings Version of the served database. */
	public synchronized void setVersion(int v) {
		SQLiteDatabase d = SQLiteDatabase.openDatabase(database.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		d.execSQL("UPDATE Settings SET Value = ? WHERE Description = 'Version'", new Object[] {String.valueOf(v)});
		d.close();
		version = readVersion();
	}

	private int readVersion() {
		SQLiteDatabase d = SQLiteDatabase.openDatabase(database.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = d.rawQuery("SELECT Value FROM Settings WHERE Description = 'Version'", null);
		int v = c.moveToFirst() ? (int) Double.parseDouble(c.getString(0)) : 0;
		c.close();
		d.close();
		return v;
	}

	/** The query parameters of every request with this Action (or, without one, this path), in order. */
	public synchronized List<Map<String, String>> received(String action) {
		ArrayList<Map<String, String>> l = new ArrayList<Map<String, String>>();
		for (Map<String, String> q : received)
			if (action.equals(q.get("Action")) || (!q.containsKey("Action") && action.equals(q.get("path"))))
				l.add(q);
		return l;
	}

	private void answer(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		int status = 200;
		byte[] body;
		synchronized (this) {
			String action = q.get("Action");
			if (action == null)
				q.put("path", path);
			received.add(q);
			if (path.equals("/codes.php") && "DataVer2".equals(action)) {
				body = database == null ? null : String.valueOf(version).getBytes(StandardCharsets.UTF_8);
			} else if (path.equals("/Larastuff/helper.db")) {
				String auth = "Basic " + Base64.getEncoder().encodeToString((DB_USER + ":" + DB_PASSWORD).getBytes(StandardCharsets.UTF_8));
				if (!auth.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
					ex.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"Larastuff\"");
					status = 401;
					body = "Unauthorized".getBytes(StandardCharsets.UTF_8);
				} else {
					body = database == null ? null : Files.readAllBytes(database.toPath());
				}
			} else if (path.equals("/getRemoteInfo.php") && action != null) {
				String text = remoteInfo(action, q);
				body = text == null ? null : text.getBytes(StandardCharsets.UTF_8);
			} else {
				body = null;
			}
		}
		if (body == null) {
			status = 404;
			body = "Not Found".getBytes(StandardCharsets.UTF_8);
		}
		reply(ex, status, body);
	}

	/** The reply to one getRemoteInfo.php action; null when there is nothing to answer. */
	private String remoteInfo(String action, Map<String, String> q) {
		String name = q.get("Mail");
		String[] user = users.get(name);
		boolean known = user != null && user[0].equals(q.get("PWrd"));
		switch (action) {
		case "getPoints":
			return known ? JSONObject.quote(user[1] + (messages.containsKey(name) ? "!" : "")) : "null";
		case "getMessage": {
			String message = known ? messages.remove(name) : null;
			return message == null ? "null" : message;
		}
		case "updateSubs":
			return "";
		case "addVehicle":
			return JSONObject.quote(q.get("VehicleID"));
		}
		Matcher m = FEEDBACK.matcher(action);
		if (!m.matches())
			return null;
		String kind = m.group(2);
		switch (m.group(1)) {
		case "get": {
			JSONArray list = new JSONArray();
			for (Map.Entry<Integer, String[]> e : feedback.entrySet())
				if (e.getValue()[0].equals(kind) && e.getValue()[1].equals(q.get("VehicleID"))) {
					Map<String, Object> o = new LinkedHashMap<String, Object>();
					o.put("FeedbackID", String.valueOf(e.getKey()));
					o.put("Positive", counts.get(e.getKey())[0]);
					o.put("Negitive", counts.get(e.getKey())[1]);
					o.put("Feedback", e.getValue()[2]);
					list.put(new JSONObject(o));
				}
			return list.toString();
		}
		case "add": {
			int id = feedback.size() + 1;
			feedback.put(id, new String[] {kind, q.get("VehicleID"), q.get("Feedback"), name});
			counts.put(id, new int[] {Integer.parseInt(q.get("Positive")), Integer.parseInt(q.get("Negitive"))});
			return JSONObject.quote(String.valueOf(id));
		}
		default: {
			Integer id = Integer.valueOf(q.get("Record"));
			if (!feedback.containsKey(id) || !feedback.get(id)[0].equals(kind))
				return null;
			int[] c = counts.get(id);
			int i = m.group(1).equals("pos") ? 0 : 1;
			c[i]++;
			return String.valueOf(c[i]);
		}
		}
	}

	private static Map<String, String> query(String raw) throws IOException {
		LinkedHashMap<String, String> q = new LinkedHashMap<String, String>();
		if (raw == null)
			return q;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return q;
	}

	private static void reply(HttpExchange ex, int status, byte[] body) throws IOException {
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}
}
