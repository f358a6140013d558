/*
 * Sets up one process-wide BA the first time the service is created and runs main's process-global
 * initialisation. It then raises service_create, which opens the key-value store and starts the
 * billing manager. The billing manager reports back through the manager_* routines. A supported
 * store triggers an owned-products query, and its answer or a completed purchase sets
 * _appsubscription. Order matters: service_create dereferences _kvs and _submanager, which only
 * exist once _process_globals has built them.
 */
package lishi.assistand.tony.stewardgmail.com;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

/**
 * The starter service. It is created before the first activity and holds the process globals
 * that the activities and routines share: the database cursors, the key-value store, the
 * preference manager, the billing manager and the subscription flag taken from it.
 */
public class starter extends android.app.Service {
	/**
	 * Set in onCreate and cleared in onDestroy, so it is null whenever the service is not alive.
	 */
	static starter mostCurrent;
	public static BA processBA;

	public static Class<?> getObject() {
		return starter.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// Created only once per process: a recreated service reuses the same BA and the subs it
		// already loaded.
		if (processBA == null) {
			processBA = new BA(BA.applicationContext, null, null, "lishi.assistand.tony.stewardgmail.com", "lishi.assistand.tony.stewardgmail.com.starter");
			processBA.loadHtSubs(this.getClass());
		}
		// Must come before service_create is raised, because that handler uses objects the process
		// globals construct.
		main.initializeProcessGlobals();
		BA.LogInfo("** Service (starter) Create **");
		// The null sender plus the lowercase name select the _service_create routine among the
		// subs that loadHtSubs registered.
		processBA.raiseEvent(null, "service_create");
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		BA.LogInfo("** Service (starter) Start **");
		IntentWrapper iw = new IntentWrapper();
		iw.setObject(intent);
		// The starting Intent is wrapped so the service_start routine can read it; _service_start
		// ignores it.
		processBA.raiseEvent(null, "service_start", iw);
		// START_NOT_STICKY: Android does not recreate this service on its own after killing the
		// process.
		return android.app.Service.START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (starter) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
		mostCurrent = null;
	}

	@Override
	public android.os.IBinder onBind(Intent intent) {
		return null;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * False from _process_globals until a billing callback sets it; nothing here clears it back to
 * false once set.
 */
public static boolean _appsubscription = false;
public static String _codeseries = "";
public static String _codetable = "";
public static String _currentmake = "";
public static String _currenttool = "";
public static String _currentvehicle = "";
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cursmake = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cursvehicles = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _curskeyblank = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cursremote = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _curschips = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _curskeyinfo = null;
public static String _datastatus = "";
public static keyvaluestore _kvs = null;
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _manager = null;
public static anywheresoftware.b4a.inappbilling3.BillingManager3 _submanager = null;
public static String[] _manufacturers = null;
public static String _myversion = "";
public static String _payload = "";
public static String _usersname = "";
public static String _userspassword = "";
/**
 * The store reports whether billing works; only then are the owned products asked for.
 */
public static String  _manager_billingsupported(boolean _supported,String _message) throws Exception{
// When billing is unsupported nothing is queried and _appsubscription keeps its current value. The
// query's answer arrives later as the manager_ownedproducts event.
if (_supported) { 
_submanager.GetOwnedProducts();};
return "";
}
/**
 * Owning any of the products that the app offers makes the user a subscriber.
 */
public static String  _manager_ownedproducts(boolean _success,anywheresoftware.b4a.objects.collections.Map _purchases) throws Exception{
// A failed query leaves the flag as it was rather than clearing it.
if (_success) { 
_appsubscription = _purchases.ContainsKey((Object)("laraplus6mth")) || _purchases.ContainsKey((Object)("laraplus2018")) || _purchases.ContainsKey((Object)("intkeysupply1"));
 };
return "";
}
/**
 * Any successful purchase sets the flag, whatever product id it reports; a failed purchase changes
 * nothing.
 */
public static String  _manager_purchasecompleted(boolean _success,String _productid) throws Exception{
if (_success) { 
_appsubscription = anywheresoftware.b4a.keywords.Common.True;};
return "";
}
public static String  _process_globals() throws Exception{
_appsubscription = anywheresoftware.b4a.keywords.Common.False;
_codeseries = "";
_codetable = "";
_currentmake = "";
_currenttool = "";
_currentvehicle = "";
// Each cursor wrapper is new and holds no query until other code assigns one.
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursmake = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursvehicles = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_curskeyblank = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursremote = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_curschips = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_curskeyinfo = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Secure data ({|id|} markers) is shown while the status is "live"; a getStatus reply turns it off.
_datastatus = "live";
_kvs = new keyvaluestore();
_manager = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_submanager = new anywheresoftware.b4a.inappbilling3.BillingManager3();
// Five slots filled with empty strings, so reading any index before it is set gives "" rather than
// null.
_manufacturers = new String[(int)(5)];
java.util.Arrays.fill(_manufacturers,"");
_myversion = "";
_payload = "";
_usersname = "";
_userspassword = "";
return "";
}
public static String  _service_create() throws Exception{
// The store lives in the app's internal directory under the name "datastore".
_kvs._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datastore");
// The "manager" event prefix is what routes billing callbacks to the _manager_* routines in this
// class.
_submanager.Initialize(processBA,"manager","BILLING_PUBLIC_KEY");
return "";
}
/**
 * Nothing is released here; the static globals outlive the service object.
 */
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
