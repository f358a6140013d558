/*
 * Stand-in for the B4X KeyValueStore class: values kept in a SQLite file, one row per key.
 * Values are serialized with Java serialization; encrypted ones are also encrypted with
 * B4XEncryption under the given password.
 */
package lishi.assistand.tony.stewardgmail.com;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.object.B4XEncryption;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class keyvaluestore {
	private SQLiteDatabase db;
	private final B4XEncryption cipher = new B4XEncryption();

	public String _initialize(BA _ba, String _dir, String _filename) {
		db = SQLiteDatabase.openOrCreateDatabase(new java.io.File(_dir, _filename), null);
		db.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value BLOB)");
		return "";
	}

	public String _close() {
		db.close();
		return "";
	}

	private byte[] get(String key) {
		Cursor c = db.rawQuery("SELECT value FROM main WHERE key = ?", new String[] {key});
		try {
			return c.moveToFirst() ? c.getBlob(0) : null;
		} finally {
			c.close();
		}
	}

	private void put(String key, byte[] value) {
		db.execSQL("INSERT OR REPLACE INTO main VALUES (?, ?)", new Object[] {key, value});
	}

	private static byte[] serialize(Object o) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(b);
		// Values go through Java serialization instead of the library's B4X object format, so a
		// value that is not Serializable throws ClassCastException here, and the stored bytes do
		// not match the library's.
		out.writeObject((Serializable) o);
		out.close();
		return b.toByteArray();
	}

	private static Object deserialize(byte[] data) throws Exception {
		return data == null ? null : new ObjectInputStream(new ByteArrayInputStream(data)).readObject();
	}

	public boolean _containskey(String _key) {
		return get(_key) != null;
	}

	public String _remove(String _key) {
		db.execSQL("DELETE FROM main WHERE key = ?", new Object[] {_key});
		return "";
	}

	public String _putobject(String _key, Object _value) throws Exception {
		put(_key, serialize(_value));
		return "";
	}

	public Object _getobject(String _key) throws Exception {
		return deserialize(get(_key));
	}

	public String _putsimple(String _key, Object _value) throws Exception {
		return _putobject(_key, _value);
	}

	public String _getsimple(String _key) throws Exception {
		Object o = _getobject(_key);
		return o == null ? "" : String.valueOf(o);
	}

	public String _putencyptedobject(String _key, Object _value, String _password) throws Exception {
		put(_key, cipher.Encrypt(serialize(_value), _password));
		return "";
	}

	public Object _getencryptedobject(String _key, String _password) throws Exception {
		byte[] data = get(_key);
		return data == null ? null : deserialize(cipher.Decrypt(data, _password));
	}
}
