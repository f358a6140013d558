/*
 * Runs the launcher screen of a BA-runtime Android app: Android callbacks are turned into BA
 * events, and the runtime dispatches those events to the underscore-prefixed subs further down.
 * The first layout pass triggers the setup sequence: process globals run once, then instance
 * globals, then `_activity_create` and `_activity_resume`. The subs share static state (the SQLite
 * connection `_sql1`, the database version, Dropbox objects, counters) and reach views only
 * through `mostCurrent`, so a sub that runs while no instance is current finds null. The vehicle
 * makes appear in an expandable list backed by `_makelist`, and a search panel and a new-vehicle
 * form sit over that list. Work that has to wait is written as resumable subs; these include HTTP
 * jobs, dialog results, the permission answer and the Dropbox upload or download chains, which
 * advance one file per finished event.
 */
package lishi.assistand.tony.stewardgmail.com;

import adr.splashfadelibrary.splashfade;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SlidingMenuWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;

  /**
   * Each Android instance of the screen becomes `mostCurrent` while it is live, and the static
   * fields carry the process-wide state from one instance to the next. The BA event names raised
   * here ("activity_create", "activity_keypress" and the rest) reach the matching underscore subs
   * below.
   */
  public class main extends Activity implements B4AActivity{
	/**
	 * Set in `onCreate` and `onResume` and cleared in `onPause`. Every static sub reads views and
	 * per-instance fields through it, so an event that arrives while the screen is paused sees
	 * null.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false in each `onCreate`. `WaitForLayout` sets it once the layout has a size, so a
	 * new instance runs the create sequence only once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first `activity_create` of the process has been raised. It is passed as
	 * the FirstTime argument, which gates the database and splash setup in `_activity_create`.
	 */
	static boolean isFirst = true;
    /**
     * Guards `initializeProcessGlobals` so that each module's `_process_globals` runs only once
     * per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * A process-wide BA, created by the first `onCreate` and reused by every later instance.
	 * Events, hooks and handlers all go through it.
	 */
	public static BA processBA;
	/**
	 * The per-instance BA, bound to this layout. It stays null until `afterFirstLayout`, and
	 * `onResume` uses that to tell a resume apart from the first start.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * A weak reference to an instance that was paused without finishing. The next `onCreate`
     * finishes it, so that only one instance of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process BA is built only on the first creation in the process. Later instances skip
		// this block and instead finish the previous instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "lishi.assistand.tony.stewardgmail.com", "lishi.assistand.tony.stewardgmail.com.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The instance is finished only when it is still reachable and is not the one being
			// created now.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Events count as paused while the screen is being set up. `afterFirstLayout` lifts this
        // just before it raises `activity_resume`.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before content is set, so this line has
		// to stay above `setContentView`.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the old instance's activity BA so that nothing reaches a stale view tree.
        // `afterFirstLayout` stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Layout polling starts at once only when the starter helper returns true. Otherwise `wl`
        // is only handed to the helper.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Re-posts itself every 5 ms until the layout has a non-zero width. It then stops when setup
	 * has already run or when no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the first measured height and width into the layout params, which fixes the
			// root layout at that size for the layouts loaded later.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the instance BA and the activity wrapper. It then runs, in order: process globals,
	 * instance globals, `activity_create`, and finally `activity_resume` with the screen unpaused.
	 * Each step depends on the one before, because `_globals` reads `_activity` and
	 * `_activity_create` uses the objects that `_globals` creates.
	 */
	private void afterFirstLayout() {
        // A delayed layout callback can arrive after a newer instance has taken over. Such a stale
        // instance does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "lishi.assistand.tony.stewardgmail.com", "lishi.assistand.tony.stewardgmail.com.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode: the runtime gets a "SHELL" event on the first start and a "CREATE"
        // event carrying this instance's objects, and the activity wrapper is then rebuilt for the
        // shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "lishi.assistand.tony.stewardgmail.com.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first because `_globals` and `_activity_create` use shared objects
        // such as `_sql1` and `_exittimer1`, which `_process_globals` creates.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// `activity_create` can start other screens, and this instance may be paused meanwhile,
		// which clears `mostCurrent`. In that case the resume step is left to `onResume`.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt by reflection, so that items added
        // during create appear. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects the items that `onCreateOptionsMenu` adds to the real menu. The list is created on
	 * first use.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}	
	/**
	 * The home button is enabled only when an `activity_actionbarhomeclick` sub exists. A hook can
	 * then take over the menu by returning true, and with no collected items the method returns
	 * false.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", Boolean.TYPE)
                    .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
	                return true;
		if (menuItems == null)
			return false;
		// Each collected item gets its title, its icon when it has one, and, on API 11 and later,
		// `setShowAsAction(1)` (show in the bar if there is room) when `addToBar` is set.
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        java.lang.reflect.Method m = android.view.MenuItem.class.getMethod("setShowAsAction", Integer.TYPE);
				        m.invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime's culture. The listener then raises
			// "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the home item raises activity_actionbarhomeclick. Every other item is left to the
        // framework.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
     }
    /**
     * Hooks may alter the menu, and returning true keeps the menu shown.
     */
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
	    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }  
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    /**
     * Raised only when the matching sub exists, so a screen without that sub pays no event cost.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu item click into the item's BA click event, with the item title as the sender,
	 * and reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * `StartActivity` and `httpjob._initialize` use this to name this module as the target of
     * events and intents.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * These two cache whether the key subs exist: null means the check has not run yet, and after
     * the first key event each holds true or false.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Hooks get the key first. When `activity_keypress` exists, Back on API 18 and later is posted
	 * to the handler and reported as handled at once, and the sub's answer is applied later by
	 * `HandleKeyDelayed`. Other keys run the sub directly and fall through to the system only when
	 * it returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				processBA.handler.post(hke);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises `activity_keypress` with the key code. A null or true answer consumes the key. A
     * false answer for Back finishes the screen, as in the second Back press within the exit
     * window, where `_activity_keypress` returns False. Any other false answer leaves the key
     * unhandled.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
    }
	/**
	 * Works like `onKeyDown`, but `activity_keyup` is always raised directly, and a null or true
	 * answer consumes the key.
	 */
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later `getIntent` calls return it and not the one that
		// started the screen.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early when the screen never reached first layout or a newer instance is current.
     * Otherwise it dismisses any message box, raises `activity_pause` with UserClosed taken from
     * `isFinishing`, marks events paused and clears `mostCurrent`.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is kept as `previousOne`. A later `onCreate` then
        // finishes it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// After a destroy there is no older instance left to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
	    Msgbox.isDismissing = false;
        // During the first start, `afterFirstLayout` raises `activity_resume` itself, so posting a
        // message here would raise it twice.
        if (activityBA != null) { //will be null during activity create (which waits for the first layout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	processBA.handler.post(rm);      
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises `activity_resume` later on the handler. It does nothing
     * when the instance was paused or replaced before the message ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The process BA gets the result first and then the hook, which sees only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the "globals" sub, `_globals`, which creates this instance's view and helper objects.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one `activity_permissionresult` event per permission with the name and a granted flag
     * (a grant code of 0 means granted). The `WaitFor` in `ResumableSub_Activity_Resume` receives
     * it.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
            
    }

/**
 * True when any of the listed activity modules has a current instance. The non-short-circuit `|`
 * still evaluates every term, but the result is the same OR.
 */
public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (settingsact.mostCurrent != null);
vis = vis | (keyview.mostCurrent != null);
vis = vis | (pin.mostCurrent != null);
vis = vis | (vehicleonly.mostCurrent != null);
vis = vis | (about.mostCurrent != null);
vis = vis | (tris.mostCurrent != null);
vis = vis | (codelookup.mostCurrent != null);
vis = vis | (col.mostCurrent != null);
vis = vis | (tools2.mostCurrent != null);
vis = vis | (uploadimage.mostCurrent != null);
vis = vis | (registration.mostCurrent != null);
vis = vis | (dtc.mostCurrent != null);
vis = vis | (helpmodule.mostCurrent != null);
vis = vis | (newfeatures.mostCurrent != null);
vis = vis | (timer.mostCurrent != null);
vis = vis | (vin.mostCurrent != null);
return vis;}
        /**
         * The flag is set before the calls, so a failure in one module is thrown as a
         * `RuntimeException` and the block is not retried. `dateutils` is set up first and
         * `httputils2service` last.
         */
        public static void initializeProcessGlobals() {
             if (processGlobalsRun == false) {
	    	     processGlobalsRun = true;
		         try {
		             dateutils._process_globals();
		             main._process_globals();
		             settingsact._process_globals();
		             keyview._process_globals();
		             pin._process_globals();
		             vehicleonly._process_globals();
		             about._process_globals();
		             tris._process_globals();
		             codelookup._process_globals();
		             col._process_globals();
		             tools2._process_globals();
		             starter._process_globals();
		             routines._process_globals();
		             uploadimage._process_globals();
		             statemanager._process_globals();
		             registration._process_globals();
		             coderoutines._process_globals();
		             alarm._process_globals();
		             dtc._process_globals();
		             helpmodule._process_globals();
		             multipartpost._process_globals();
		             newfeatures._process_globals();
		             timer._process_globals();
		             vin._process_globals();
		             httputils2service._process_globals();
                 } catch (Exception e) {
			         throw new RuntimeException(e);
		         }
             }
		}

public anywheresoftware.b4a.keywords.Common __c = null;
public static RuntimePermissions _rp = null;
/**
 * Read from the Settings row described as 'footer' on the first create. It stays empty when that
 * row is missing.
 */
public static String _footer = "";
public static String _thisid = "";
/**
 * The one database connection shared by the subs here. `_activity_create` and the NewDB branch of
 * `ResumableSub_JobDone` close and reopen it when the file is replaced.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static String _dbfilename = "";
public static String _dbfiledir = "";
/**
 * Parsed from the Settings 'Version' row. It is compared with `_packeddb` on the first create, and
 * with the server's version when a `getDBVer` reply arrives. It is also sent to the server as part
 * of the Version parameter.
 */
public static int _dbversion = 0;
public static de.donmanfred.dbxv2.AuthWrapper _auth = null;
public static de.donmanfred.dbxv2.DropboxWrapper _dropbox = null;
/**
 * The Dropbox access token. It comes from the key-value store under "DBToken" or from a finished
 * OAuth flow, and an empty value means no client is built.
 */
public static String _token = "";
public static de.donmanfred.dbxv2.DbxClientV2Wrapper _client = null;
public static de.donmanfred.dbxv2.DbxRequestConfigWrapper _config = null;
public static de.donmanfred.dbxv2.files.DbxUserFilesRequestsWrapper _dbxfiles = null;
public static de.donmanfred.dbxv2.sharing.DbxUserSharingRequestsWrapper _dbxsharing = null;
public static de.donmanfred.dbxv2.users.DbxUserUsersRequestsWrapper _dbxusers = null;
public static anywheresoftware.b4a.phone.Phone.PhoneId _phid = null;
public static anywheresoftware.b4a.phone.Phone.PhoneVibrate _phonevib = null;
public static int _viblen = 0;
/**
 * Allows `_getpoints` to query the server. `_getpoints` clears it when it finishes, and it is set
 * again only when stored user credentials change.
 */
public static boolean _pointsactive = false;
public static String _upimage = "";
/**
 * Set true by `_getpoints` after any reply other than the literal "null", and false for "null".
 */
public static boolean _oktopost = false;
public static String _dboxkey = "";
/**
 * Set after a vehicle is added. The next `activity_resume` reloads the makes and clears it.
 */
public static boolean _newvehicleadded = false;
public SlidingMenuWrapper _larasm = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvlmenu = null;
public httpjob _job1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _lhmenuicon = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivarrow = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivlogo = null;
public anywheresoftware.b4a.objects.collections.List _filelist = null;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _awake = null;
/**
 * Arms the "press Back again" exit window. Its tick disables it again after
 * `_exittimer1_tick_duration` ms.
 */
public static anywheresoftware.b4a.objects.Timer _exittimer1 = null;
public static int _exittimer1_tick_duration = 0;
public anywheresoftware.b4a.objects.PanelWrapper _progpanel = null;
public circularprogressbar _circprogbar = null;
/**
 * The database version treated as bundled in the assets. On the first create a local database with
 * a lower Settings version is replaced by the asset copy.
 */
public static int _packeddb = 0;
/**
 * Becomes true once a Dropbox token is known. The backup and restore menu actions require it.
 */
public static boolean _dboxislinked = false;
/**
 * These two drive the circular progress bar: `_qtyfiles` is the count at the start of a chain, and
 * `_filenum` is the 1-based number of the file being transferred.
 */
public static int _qtyfiles = 0;
public static int _filenum = 0;
/**
 * The height a make row takes when expanded. `_globals` gives it an initial value, and
 * `_zclv_vehicle_itemclick` recomputes it from the number of models.
 */
public static int _expandedheight = 0;
public static int _collapsedheight = 0;
/**
 * The index of the make row last expanded. `_zclv_vehicle_itemclick` sets it to -1 when a row is
 * collapsed by a second click on it.
 */
public static int _openitem = 0;
/**
 * The make name of the last expanded row. `_ivaddcar_click` uses it to prefill the make button.
 */
public static String _openmake = "";
public splashfade _myfade = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpoints = null;
public anywheresoftware.b4a.objects.WebViewWrapper _wvlinks = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Make names that have no logo image in the assets. `_createitem` hides the logo for these.
 */
public anywheresoftware.b4a.objects.collections.List _logolist = null;
/**
 * The `_carmodel` entries behind the model list of the open make, sorted in the same order as its
 * rows, so a row position indexes this list in `_curlv_itemclick`.
 */
public anywheresoftware.b4a.objects.collections.List _cars = null;
public zcustomlistview _zclv_vehicle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltitle = null;
/**
 * Maps MakeName to MakeID. The list rows are added in key order, so row i is looked up with
 * `GetKeyAt(i)` and `GetValueAt(i)`.
 */
public anywheresoftware.b4a.objects.collections.Map _makelist = null;
public b4xfloattextfield _etsearch = null;
public b4xfloattextfield _etsdate = null;
public b4xfloattextfield _etregion = null;
public b4xfloattextfield _etedate = null;
public b4xfloattextfield _etmodel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsearch = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnewvehicle = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvsearch = null;
public b4xsearchtemplate _searchtemplate = null;
public b4xsearchtemplate _searchtempmake = null;
public swiftbutton _swiftkeyway = null;
public swiftbutton _swiftmake = null;
public b4xdialog _dialog = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _base = null;
public anywheresoftware.b4a.phone.Phone.VoiceRecognition _voicerecog = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncreatevehicle = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvin = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntools = null;
public b4xloadingindicator _b4xloadingindicator1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivaddcar = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnvoice = null;
/**
 * One model row in an expanded make: the vehicle id, the model text and its From value.
 */
public static class _carmodel{
public boolean IsInitialized;
public String CModel;
public long CID;
public String CFrom;
public void Initialize() {
IsInitialized = true;
CModel = "";
CID = 0L;
CFrom = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One search result row: the make name, the model text, the vehicle id and the From year as text.
 */
public static class _carsearch{
public boolean IsInitialized;
public String CMake;
public String CModel;
public int CID;
public String CFrom;
public void Initialize() {
IsInitialized = true;
CMake = "";
CModel = "";
CID = 0;
CFrom = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public dateutils _dateutils = null;
public settingsact _settingsact = null;
public keyview _keyview = null;
public pin _pin = null;
public vehicleonly _vehicleonly = null;
public about _about = null;
public tris _tris = null;
public codelookup _codelookup = null;
public col _col = null;
public tools2 _tools2 = null;
public starter _starter = null;
public routines _routines = null;
public uploadimage _uploadimage = null;
public statemanager _statemanager = null;
public registration _registration = null;
public coderoutines _coderoutines = null;
public alarm _alarm = null;
public dtc _dtc = null;
public helpmodule _helpmodule = null;
public multipartpost _multipartpost = null;
public newfeatures _newfeatures = null;
public timer _timer = null;
public vin _vin = null;
public httputils2service _httputils2service = null;
public static String  _about_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._about.getObject()));
return "";
}
/**
 * Runs on every create, but the database copy, version checks, update check, manufacturer columns
 * and welcome run only when FirstTime is true. Everything after that block (dialog, Dropbox
 * client, sliding menu, voice, make list, menu and credentials) runs each time.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
de.donmanfred.dbxv2.DbxHostWrapper _dbxhost = null;
int _behindoffset = 0;
// The layout is loaded first because views from it are used further down.
mostCurrent._activity.LoadLayout("Intro",mostCurrent.activityBA);
mostCurrent._starter._myversion = anywheresoftware.b4a.keywords.Common.Application.getVersionName();
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("LARA - Bringing It All Together"));
// The database and the user files live in the app's safe external directory, which `_rp` provides.
_dbfiledir = _rp.GetSafeDirDefaultExternal("");
if (_firsttime) { 
mostCurrent._myfade._initialize(mostCurrent.activityBA,mostCurrent._activity,main.getObject(),"larasplash.jpg",anywheresoftware.b4a.keywords.Common.Gravity.FILL,(int)(2000),(int)(100),"Left",anywheresoftware.b4a.keywords.Common.False);
// On first use the bundled database is copied out of the assets. An existing copy is left in
// place.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dbfiledir,"helper.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"helper.db",_dbfiledir,"helper.db");
 };
// Opens `_dbfilename` ("helper.db", set in `_process_globals`), the same file that was copied
// above.
_sql1.Initialize(_dbfiledir,_dbfilename,anywheresoftware.b4a.keywords.Common.True);
// The log file is deleted at each first start of the process.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dbfiledir,"LaraLog.txt")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_dbfiledir,"LaraLog.txt");};
// The version is read as text and parsed through Double, so a Value of "12" or "12.0" becomes 12.
// With no row, `_dbversion` keeps its current value.
mostCurrent._starter._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Settings WHERE Description = 'Version'")));
if (mostCurrent._starter._cursor1.getRowCount()>0) { 
mostCurrent._starter._cursor1.setPosition((int)(0));
_dbversion = (int)(Double.parseDouble(mostCurrent._starter._cursor1.GetString("Value")));
 };
mostCurrent._starter._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Settings WHERE Description = 'footer'")));
if (mostCurrent._starter._cursor1.getRowCount()>0) { 
mostCurrent._starter._cursor1.setPosition((int)(0));
_footer = mostCurrent._starter._cursor1.GetString("Value");
 };
 // replace an older local database with the packed asset
if (_dbversion<_packeddb) { 
_sql1.Close();
// The asset is copied only when the delete succeeded and the file is really gone. The connection
// is then reopened and the version read again. For example, a local version of 5 is below the
// `_packeddb` of 230, so the file is replaced.
if (anywheresoftware.b4a.keywords.Common.File.Delete(_dbfiledir,_dbfilename)) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dbfiledir,_dbfilename)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbfilename,_dbfiledir,_dbfilename);
 };
_sql1.Initialize(_dbfiledir,_dbfilename,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._starter._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Settings WHERE Description = 'Version'")));
if (mostCurrent._starter._cursor1.getRowCount()>0) { 
mostCurrent._starter._cursor1.setPosition((int)(0));
_dbversion = (int)(Double.parseDouble(mostCurrent._starter._cursor1.GetString("Value")));
 };
 };
 };
 // check the server for a newer database at most once a week
if (mostCurrent._starter._kvs._containskey("LastDBCheck")) { 
// More than 6 days means a week or more. For example, a last check 7 days ago gives 7 > 6, so the
// date is reset and a check runs. With no stored date the check runs at once.
if (mostCurrent._routines._daysbetweendates(mostCurrent.activityBA,BA.ObjectToLongNumber(mostCurrent._starter._kvs._getobject("LastDBCheck")),DateTime.getNow())>6) { 
mostCurrent._starter._kvs._putobject("LastDBCheck",(Object)(DateTime.getNow()));
_updatedb_click();
 };
 }else {
mostCurrent._starter._kvs._putobject("LastDBCheck",(Object)(DateTime.getNow()));
_updatedb_click();
 };
// Columns 1 to 5 of Keyblanks fill manufacturers[0] to manufacturers[4]. Column 0 is skipped.
mostCurrent._starter._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Keyblanks")));
{
final int step59 = 1;
final int limit59 = (int)(5);
for (_i = (int)(1) ; (step59 > 0 && _i <= limit59) || (step59 < 0 && _i >= limit59); _i = ((int)(0 + _i + step59))) {
mostCurrent._starter._manufacturers[(int)(_i-1)] = mostCurrent._starter._cursor1.GetColumnName((int)(_i));
 }
};
// Greets a registered user by name, or asks an unregistered one to register.
_myresume();
 };
// The dialog is hosted on the activity's root view, and `_subscribe` sets the title shown to
// users.
mostCurrent._dialog._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))));
mostCurrent._dialog._title = "test";
_token = "";
mostCurrent._filelist.Initialize();
// A stored token alone marks Dropbox as linked, before any call has been made with it.
if (mostCurrent._starter._kvs._containskey("DBToken")) { 
_token = mostCurrent._starter._kvs._getsimple("DBToken");
_dboxislinked = anywheresoftware.b4a.keywords.Common.True;
 };
// With a non-empty token, the client is built and the files, sharing and users request objects get
// event names, so their results reach the `_dbxfiles_*`, `_dbxsharing_*` and `_dbxusers_*` subs
// below.
if (_token.equalsIgnoreCase("")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("0131147","Token available (Activity Main. Try to enable Dropbox with this token",0);
_config.Initialize(processBA,"",_token,"","de-de",(int)(5));
_dbxhost = new de.donmanfred.dbxv2.DbxHostWrapper();
_dbxhost.Initialize(processBA);
_client.Initialize(processBA,"Dropbox",_config.getObject(),_token,_dbxhost.getObject());
_dbxfiles.setObject(_client.files());
_dbxfiles.setEventname(processBA,"dbxFiles");
_dbxsharing.setObject(_client.sharing());
_dbxsharing.setEventname(processBA,"dbxSharing");
_dbxusers.setObject(_client.users());
_dbxusers.setEventname(processBA,"dbxUsers");
 };
// The auth object gets the app key here, and `ResumableSub_Activity_Resume` starts OAuth with it.
_dropbox.Initialize(processBA,"");
_auth.Initialize(processBA,_dboxkey);
// The voice button is shown only when the device supports speech recognition.
if (mostCurrent._voicerecog.IsSupported()) { 
mostCurrent._btnvoice.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._btnvoice.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The sliding menu leaves 100 dip of the screen uncovered. The menu list added below is as wide as
// the screen minus that offset, so a 1080 px screen with a 300 px offset gives a 780 px list.
mostCurrent._larasm.Initialize(mostCurrent.activityBA,"LaraSM");
_behindoffset = anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(100));
mostCurrent._larasm.setBehindOffset(_behindoffset);
mostCurrent._larasm.setMode(SlidingMenuWrapper.LEFT);
mostCurrent._lvlmenu.Initialize(mostCurrent.activityBA,"lvLMenu");
mostCurrent._voicerecog.Initialize("VoiceRecog");
mostCurrent._logolist.Initialize();
mostCurrent._logolist.Add((Object)("Derbi"));
mostCurrent._logolist.Add((Object)("Triumph"));
mostCurrent._logolist.Add((Object)("Vauxhall"));
mostCurrent._logolist.Add((Object)("Lancia"));
mostCurrent._makelist.Initialize();
mostCurrent._cars.Initialize();
mostCurrent._etsearch._gettextfield().setTextSize((float)(20));
mostCurrent._etsearch._gettextfield().setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Adding cars is enabled only for subscribers. Nothing here disables it otherwise.
if (mostCurrent._starter._appsubscription) { 
mostCurrent._ivaddcar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// The makes and the menu rows must exist before the menu list is put into the sliding menu.
_loadmakes();
_createmenu();
mostCurrent._larasm.getMenu().AddView((android.view.View)(mostCurrent._lvlmenu.getObject()),(int)(0),(int)(0),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA)-_behindoffset),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(100),mostCurrent.activityBA)));
// The credentials come from the settings manager on every create. `ResumableSub_Activity_Resume`
// later mirrors changed values into the key-value store.
mostCurrent._starter._userspassword = mostCurrent._starter._manager.GetString("UsersPassword");
mostCurrent._starter._usersname = mostCurrent._starter._manager.GetString("UsersName");
return "";
}
/**
 * Returns True to consume the key. Menu toggles the sliding menu. Back closes the topmost open
 * layer: the menu, then the search text, then the new-vehicle panel, then the links view. With
 * none open, Back goes through the exit window, where the first press arms the timer and a second
 * press within the window returns False, which lets `HandleKeyDelayed` finish the screen.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _result = false;
_result = anywheresoftware.b4a.keywords.Common.True;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
if (mostCurrent._larasm.getVisible()) { 
mostCurrent._larasm.HideMenus();
 }else {
mostCurrent._larasm.ShowSecondaryMenu();
 };
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._larasm.getVisible()) { 
mostCurrent._larasm.HideMenus();
 }else if(mostCurrent._pnlsearch.getVisible()) { 
// Only the query is cleared here. `_etsearch_textchanged` hides the search panel when the text
// becomes empty.
mostCurrent._etsearch._settext("");
 }else if(mostCurrent._pnlnewvehicle.getVisible()) { 
// Closing the new-vehicle form brings back the search field, the voice button and the add-car
// icon.
mostCurrent._pnlnewvehicle.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._etsearch._mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnvoice.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ivaddcar.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(mostCurrent._wvlinks.getVisible()) { 
mostCurrent._wvlinks.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnvoice.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ivaddcar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._etsearch._mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._zclv_vehicle._asview().setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_exittimer1.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
 // first back press only arms the exit timer
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Press Back Again To Exit"),anywheresoftware.b4a.keywords.Common.False);
// The timer is initialized on the first arming, with the `_exittimer1_tick` event and a 2000 ms
// interval.
if (_exittimer1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_exittimer1.Initialize(processBA,"exitTimer1",_exittimer1_tick_duration);};
_exittimer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
// This is the second press inside the window: the timer stops and False lets the key close the
// screen.
_exittimer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_result = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
// Any other key is left to the system.
_result = anywheresoftware.b4a.keywords.Common.False;
 };
if (true) return _result;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The sliding menu is initialized only in `_activity_create`, so it is checked before use.
if (mostCurrent._larasm.IsInitialized()) { 
mostCurrent._larasm.HideMenus();};
return "";
}
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * Runs these steps in order: hide visible loading indicators; reload makes after an added vehicle;
 * set the subscriber title; mirror changed credential keys into the key-value store; query points;
 * sort out the Dropbox link and token; ensure a registration number. The `state` field selects the
 * next step, and the sub can suspend once, while waiting for the permission answer.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(main parent) {
this.parent = parent;
}
main parent;
anywheresoftware.b4a.BA.IterableList group1;
int groupLen1;
int index1;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
b4xloadingindicator _indicator = null;
anywheresoftware.b4a.objects.collections.List _updatedkeys = null;
de.donmanfred.dbxv2.DbxHostWrapper _dbxhost = null;
String _permission = "";
boolean _answer = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case does one step and sets the next state. A `return` leaves the sub suspended until
    // `WaitFor` resumes it with `result`, and state -1 ends it.
    while (true) {
        switch (this.state) {
            case -1:
                return;

            case 0:
                this.state = 1;
                break;
            case 1:
                // hide any loading indicator that is still visible
                _v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
                // States 92 and 93 loop over every view in the activity. States 3 to 7 check one
                // view per pass.
                group1 = parent.mostCurrent._activity.GetAllViewsRecursive();
                index1 = 0;
                groupLen1 = group1.getSize();
                this.state = 92;
                break;
            case 3:
                this.state = 4;
                break;
            case 4:
                this.state = 7;
                // A view counts as a loading indicator when its Tag holds a `b4xloadingindicator`
                // and it is visible.
                if (_v.getTag() instanceof b4xloadingindicator && _v.getVisible()) { 
                    this.state = 6;
                }
                break;
            case 6:
                this.state = 7;
                _indicator = (b4xloadingindicator) _v.getTag();
                _indicator._hide();
                break;
            case 7:
                this.state = 93;
                break;
            case 8:
                this.state = 11;
                // Set by `ResumableSub_btnCreateVehicle_Click` after the server accepted a new
                // vehicle, so the new make can appear in the list.
                if (parent._newvehicleadded) { 
                    this.state = 10;
                }
                break;
            case 10:
                this.state = 11;
                parent._newvehicleadded = anywheresoftware.b4a.keywords.Common.False;
                _loadmakes();
                break;
            case 11:
                this.state = 16;
                if (parent.mostCurrent._starter._appsubscription) { 
                    this.state = 13;
                }
                break;
            case 13:
                this.state = 16;
                parent.mostCurrent._titlelbl.setText(BA.ObjectToCharSequence("Welcome to LARA PLUS!"));
                break;
            case 16:
                this.state = 17;
                _updatedkeys = new anywheresoftware.b4a.objects.collections.List();
                _updatedkeys.Initialize();
                // The keys reported as changed by the settings manager, for instance after the
                // settings screen edited the user name or password.
                _updatedkeys = parent.mostCurrent._starter._manager.GetUpdatedKeys();
                break;
            case 17:
                this.state = 39;
                if (_updatedkeys.getSize()>0) { 
                    this.state = 19;
                }
                break;
            case 19:
                this.state = 20;
                break;
            case 20:
                this.state = 29;
                if (_updatedkeys.IndexOf((Object)("UsersName"))>-1) { 
                    this.state = 22;
                }
                break;
            case 22:
                this.state = 23;
                break;
            case 23:
                // A non-empty name is copied to the starter and the store and reactivates points.
                // An empty one is removed from both and stops points.
                if (parent.mostCurrent._starter._manager.GetString("UsersName").length()>0) { 
                    this.state = 25;
                }else {
                    this.state = 27;
                }
                break;
            case 25:
                this.state = 28;
                parent.mostCurrent._starter._usersname = parent.mostCurrent._starter._manager.GetString("UsersName");
                parent.mostCurrent._starter._kvs._putsimple("UsersName",parent.mostCurrent._starter._usersname);
                parent._pointsactive = anywheresoftware.b4a.keywords.Common.True;
                break;
            case 27:
                this.state = 28;
                parent.mostCurrent._starter._usersname = "";
                parent.mostCurrent._starter._kvs._remove("UsersName");
                parent._pointsactive = anywheresoftware.b4a.keywords.Common.False;
                break;
            case 28:
                this.state = 29;
                break;
            case 29:
                this.state = 38;
                if (_updatedkeys.IndexOf((Object)("UsersPassword"))>-1) { 
                    this.state = 31;
                }
                break;
            case 31:
                this.state = 32;
                break;
            case 32:
                // The password follows the same rule as the user name: non-empty copies it and
                // reactivates points, and empty removes it and stops points.
                if (parent.mostCurrent._starter._manager.GetString("UsersPassword").length()>0) { 
                    this.state = 34;
                }else {
                    this.state = 36;
                }
                break;
            case 34:
                this.state = 37;
                parent.mostCurrent._starter._userspassword = parent.mostCurrent._starter._manager.GetString("UsersPassword");
                parent.mostCurrent._starter._kvs._putsimple("UsersPassword",parent.mostCurrent._starter._userspassword);
                parent._pointsactive = anywheresoftware.b4a.keywords.Common.True;
                break;
            case 36:
                this.state = 37;
                parent.mostCurrent._starter._userspassword = "";
                parent.mostCurrent._starter._kvs._remove("UsersPassword");
                parent._pointsactive = anywheresoftware.b4a.keywords.Common.False;
                break;
            case 37:
                this.state = 38;
                break;
            case 38:
                this.state = 39;
                break;
            case 39:
                this.state = 40;
                // Runs the points query. It does nothing unless `_pointsactive` is true.
                _getpoints();
                break;
            case 40:
                // When Dropbox is switched on in settings but not linked, a subscriber uses the
                // stored token or starts OAuth. A non-subscriber has the setting switched off and
                // sees the subscription offer. With the setting off, the link flag is cleared.
                if (parent.mostCurrent._starter._manager.GetBoolean("DBox")) { 
                    this.state = 42;
                }else {
                    this.state = 60;
                }
                break;
            case 42:
                this.state = 43;
                break;
            case 43:
                this.state = 58;
                if (parent._dboxislinked==anywheresoftware.b4a.keywords.Common.False) { 
                    this.state = 45;
                }
                break;
            case 45:
                this.state = 46;
                break;
            case 46:
                if (parent.mostCurrent._starter._appsubscription) { 
                    this.state = 48;
                }else {
                    this.state = 56;
                }
                break;
            case 48:
                this.state = 49;
                break;
            case 49:
                if (parent.mostCurrent._starter._kvs._containskey("DBToken")) { 
                    this.state = 51;
                }else {
                    this.state = 53;
                }
                break;
            case 51:
                this.state = 54;
                parent._token = parent.mostCurrent._starter._kvs._getsimple("DBToken");
                anywheresoftware.b4a.keywords.Common.LogImpl("0196656","Token loaded from store",0);
                break;
            case 53:
                this.state = 54;
                // Starts the sign-in flow. The token it yields is read in state 64, on a later
                // resume.
                parent._auth.startOAuth2Authentication();
                break;
            case 54:
                this.state = 57;
                break;
            case 56:
                this.state = 57;
                parent.mostCurrent._starter._manager.SetBoolean("DBox",anywheresoftware.b4a.keywords.Common.False);
                _subscribe();
                break;
            case 57:
                this.state = 58;
                break;
            case 58:
                this.state = 61;
                break;
            case 60:
                this.state = 61;
                parent._dboxislinked = anywheresoftware.b4a.keywords.Common.False;
                break;
            case 61:
                this.state = 80;
                // Second pass over the same setting: a non-empty OAuth token is adopted and stored
                // under "DBToken", and the client is built as in `_activity_create`. A null token
                // with a known one falls back to test calls.
                if (parent.mostCurrent._starter._manager.GetBoolean("DBox")) { 
                    this.state = 63;
                }
                break;
            case 63:
                this.state = 64;
                break;
            case 64:
                if (parent._auth.getOAuth2Token()!= null) { 
                    this.state = 66;
                }else {
                    this.state = 74;
                }
                break;
            case 66:
                this.state = 67;
                break;
            case 67:
                if (parent._auth.getOAuth2Token().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
                    this.state = 69;
                }else {
                    this.state = 71;
                }
                break;
            case 69:
                this.state = 72;
                parent._token = parent._auth.getOAuth2Token();
                parent._dboxislinked = anywheresoftware.b4a.keywords.Common.True;
                parent.mostCurrent._starter._kvs._putsimple("DBToken",parent._token);
                anywheresoftware.b4a.keywords.Common.LogImpl("0196677","Token available. Dropbox enabled",0);
                parent._config.Initialize(processBA,"",parent._token,"","de-de",(int)(5));
                _dbxhost = new de.donmanfred.dbxv2.DbxHostWrapper();
                _dbxhost.Initialize(processBA);
                parent._client.Initialize(processBA,"Dropbox",parent._config.getObject(),parent._token,_dbxhost.getObject());
                parent._dbxfiles.setObject(parent._client.files());
                parent._dbxfiles.setEventname(processBA,"dbxFiles");
                parent._dbxsharing.setObject(parent._client.sharing());
                parent._dbxsharing.setEventname(processBA,"dbxSharing");
                parent._dbxusers.setObject(parent._client.users());
                parent._dbxusers.setEventname(processBA,"dbxUsers");
                break;
            case 71:
                this.state = 72;
                anywheresoftware.b4a.keywords.Common.LogImpl("0196689","Token = \"\"",0);
                break;
            case 72:
                this.state = 79;
                break;
            case 74:
                this.state = 75;
                anywheresoftware.b4a.keywords.Common.LogImpl("0196692","Token is NULL",0);
                break;
            case 75:
                this.state = 78;
                if (parent._token.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
                    this.state = 77;
                }
                break;
            case 77:
                this.state = 78;
                anywheresoftware.b4a.keywords.Common.LogImpl("0196694","Try to use the known token...",0);
                // These two calls test the stored token. Their results are only logged, by
                // `_dbxsharing_listfolders` and `_dbxusers_getcurrentaccount`.
                parent._dbxsharing.listFolders();
                parent._dbxusers.CurrentAccount();
                break;
            case 78:
                this.state = 79;
                break;
            case 79:
                this.state = 80;
                break;
            case 80:
                // A stored registration number is decrypted and used. Without one, the phone-state
                // permission is requested, and the number comes from the device id or a random
                // value.
                if (parent.mostCurrent._starter._kvs._containskey("RegNumber")) { 
                    this.state = 82;
                }else {
                    this.state = 84;
                }
                break;
            case 82:
                this.state = 91;
                parent._thisid = BA.ObjectToString(parent.mostCurrent._starter._kvs._getencryptedobject("RegNumber","KVS_PASSWORD"));
                break;
            case 84:
                parent._rp.CheckAndRequest(processBA,"android.permission.READ_PHONE_STATE");
                // The sub stops here and resumes in state 94 with `result` holding the permission
                // name and the granted flag from `onRequestPermissionsResult`.
                anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
                this.state = 94;
                return;
            case 94:
                this.state = 85;
                _permission = (String) result[0];
                _answer = (Boolean) result[1];
                anywheresoftware.b4a.keywords.Common.LogImpl("0196708",BA.ObjectToString(_answer),anywheresoftware.b4a.keywords.Common.Colors.Green);
                break;
            case 85:
                if (_answer) { 
                    this.state = 87;
                }else {
                    this.state = 89;
                }
                break;
            case 87:
                this.state = 90;
                parent._thisid = parent._phid.GetDeviceId();
                anywheresoftware.b4a.keywords.Common.LogImpl("0196712","Accepted",0);
                break;
            case 89:
                this.state = 90;
                anywheresoftware.b4a.keywords.Common.LogImpl("0196714","Denied",0);
                // A denied permission gives a random six-digit number between 100000 and 999998.
                parent._thisid = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int)(100000),(int)(999999)));
                anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Creating Reg Number"),anywheresoftware.b4a.keywords.Common.False);
                break;
            case 90:
                this.state = 91;
                // The number is stored encrypted, so later resumes take the branch in state 82 and
                // ask no permission.
                parent.mostCurrent._starter._kvs._putencyptedobject("RegNumber",parent._thisid,"KVS_PASSWORD");
                break;
            case 91:
                this.state = -1;
                break;
            case 92:
                this.state = 8;
                // The loop test: while views remain, the next one is wrapped and checked from
                // state 3. After the last view, state 8 continues the sequence.
                if (index1 < groupLen1) {
                    this.state = 3;
                    _v.setObject((android.view.View)(group1.Get(index1)));
                }
                break;
            case 93:
                this.state = 92;
                index1++;
                break;
            default:
                break;
            }
        }
    }
}
/**
 * Left empty because the `WaitFor` in `ResumableSub_Activity_Resume` receives this event.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * `_pnltitle` is pointed at the row's first child, and that child's second view (the arrow) is set
 * to the start angle at once and then turned to the end angle over the list's animation duration.
 * Expanding turns it from 0 to 180 degrees and collapsing from 180 to 0.
 */
public static String  _animatedarrow(int _index,int _fromangle,int _toangle) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _b = null;
mostCurrent._pnltitle.setObject((android.view.ViewGroup)(mostCurrent._zclv_vehicle._getpanel(_index).GetView((int)(0)).getObject()));
_b = new anywheresoftware.b4a.objects.B4XViewWrapper();
_b.setObject((android.view.View)(mostCurrent._pnltitle.GetView((int)(1)).getObject()));
_b.SetRotationAnimated((int)(0),(float)(_fromangle));
_b.SetRotationAnimated(mostCurrent._zclv_vehicle._animationduration,(float)(_toangle));
return "";
}
/**
 * The dialog's final left and top are saved before it is moved. "bottom" puts its top at the
 * parent's height, "top" at minus its own height, and "left" and "right" work the same way
 * horizontally. Any other side leaves it in place, so the 300 ms animation does not move it.
 */
public static String  _animatedialog(b4xdialog _d,String _fromside) throws Exception{
int _t = 0;
int _l = 0;
mostCurrent._base = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._base = _d._base;
_t = mostCurrent._base.getTop();
_l = mostCurrent._base.getLeft();
 // move the dialog off screen on the given side, then slide it back in
switch (BA.switchObjectToInt(_fromside.toLowerCase(),"bottom","top","left","right")) {
case 0: {
mostCurrent._base.setTop(mostCurrent._base.getParent().getHeight());
 break; }
case 1: {
mostCurrent._base.setTop((int)(-mostCurrent._base.getHeight()));
 break; }
case 2: {
mostCurrent._base.setLeft((int)(-mostCurrent._base.getWidth()));
 break; }
case 3: {
mostCurrent._base.setLeft(mostCurrent._base.getParent().getWidth());
 break; }
}
;
mostCurrent._base.SetLayoutAnimated((int)(300),_l,_t,mostCurrent._base.getWidth(),mostCurrent._base.getHeight());
return "";
}
public static void  _btncreatevehicle_click() throws Exception{
ResumableSub_btnCreateVehicle_Click rsub = new ResumableSub_btnCreateVehicle_Click(null);
rsub.resume(processBA, null);
}
/**
 * Validates the form, then requires a user name and, for subscribers, a confirmation. It inserts
 * the vehicle locally, posts it to the server and waits for the reply. Non-subscribers get the
 * subscription offer instead.
 */
public static class ResumableSub_btnCreateVehicle_Click extends BA.ResumableSub {
public ResumableSub_btnCreateVehicle_Click(main parent) {
this.parent = parent;
}
main parent;
int _newid = 0;
boolean _proceed = false;
int _result = 0;
int _curkeyblank = 0;
String _tempinfo = "";
httpjob _jo = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
                return;

            case 0:
                this.state = 1;
                _newid = 0;
                _proceed = anywheresoftware.b4a.keywords.Common.False;
                break;
            case 1:
                this.state = 4;
                // Model and end date each need at least 3 characters, the start date 4 (its last four
                // give the From year).
                if (parent.mostCurrent._etmodel._gettext().length()>2 && parent.mostCurrent._etsdate._gettext().length()>3 && parent.mostCurrent._etedate._gettext().length()>2) { 
                    this.state = 3;
                }
                break;
            case 3:
                this.state = 4;
                _proceed = anywheresoftware.b4a.keywords.Common.True;
                break;
            case 4:
                this.state = 7;
                // The picker buttons show their placeholder text until something is chosen, so a
                // placeholder means the form is incomplete.
                if (parent.mostCurrent._swiftkeyway._xlbl.getText().equals("Select Keyway")) { 
                    this.state = 6;
                }
                break;
            case 6:
                this.state = 7;
                _proceed = anywheresoftware.b4a.keywords.Common.False;
                break;
            case 7:
                this.state = 10;
                if (parent.mostCurrent._swiftmake._xlbl.getText().equals("Select Make")) { 
                    this.state = 9;
                }
                break;
            case 9:
                this.state = 10;
                _proceed = anywheresoftware.b4a.keywords.Common.False;
                break;
            case 10:
                if (_proceed) { 
                    this.state = 12;
                }else {
                    this.state = 34;
                }
                break;
            case 12:
                this.state = 13;
                // The new vehicle id is a random number from 10000 to 99999. The same id goes into
                // the local row and the server request.
                _newid = anywheresoftware.b4a.keywords.Common.Rnd((int)(10000),(int)(100000));
                break;
            case 13:
                // A stored user name shorter than 2 characters counts as not registered.
                if (parent.mostCurrent._starter._usersname.length()<2) { 
                    this.state = 15;
                }else {
                    this.state = 17;
                }
                break;
            case 15:
                this.state = 32;
                anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not add new vehicles"),anywheresoftware.b4a.keywords.Common.True);
                break;
            case 17:
                this.state = 18;
                break;
            case 18:
                if (parent.mostCurrent._starter._appsubscription) { 
                    this.state = 20;
                }else {
                    this.state = 30;
                }
                break;
            case 20:
                anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Creating new vehicle"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(13)))+"Use Feedback buttons to add information"),BA.ObjectToCharSequence("Add New Vehicle!"),"Continue","Cancel","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
                // Resumes in state 36 with the pressed button. Only POSITIVE ("Continue") goes on
                // to the insert.
                anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
                this.state = 36;
                return;
            case 36:
                this.state = 21;
                _result = (Integer) result[0];
                break;
            case 21:
                this.state = 28;
                if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
                    this.state = 23;
                }
                break;
            case 23:
                anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait"),anywheresoftware.b4a.keywords.Common.False);
                // The make id is looked up by the chosen make name, and the keyblank id by the
                // chosen keyway, from the first matching row of each.
                parent.mostCurrent._starter._cursmake.setObject((android.database.Cursor)(parent._sql1.ExecQuery2("SELECT * FROM VehicleMakes WHERE MakeName = ?",new String[]{parent.mostCurrent._swiftmake._xlbl.getText()})));
                parent.mostCurrent._starter._cursmake.setPosition((int)(0));
                parent.mostCurrent._starter._currentmake = BA.NumberToString(parent.mostCurrent._starter._cursmake.GetInt("MakeID"));
                parent.mostCurrent._starter._curskeyblank.setObject((android.database.Cursor)(parent._sql1.ExecQuery2("SELECT * FROM Keyblanks WHERE Silca = ?",new String[]{parent.mostCurrent._swiftkeyway._xlbl.getText()})));
                parent.mostCurrent._starter._curskeyblank.setPosition((int)(0));
                _curkeyblank = 0;
                _curkeyblank = parent.mostCurrent._starter._curskeyblank.GetInt("KeyblankID");
                _tempinfo = "";
                _tempinfo = parent.mostCurrent._swiftkeyway._xlbl.getText();
                _tempinfo = _tempinfo.toLowerCase();
                parent.mostCurrent._etregion._settext(parent.mostCurrent._etregion._gettext().toUpperCase());
                // For example, keyway "ABC1" with keyblank id 42 gives
                // "{^abc1.png,0^}<br>{-42-}<br>", which is stored as the row's info text.
                _tempinfo = "{^"+_tempinfo+".png,0^}<br>{-"+BA.NumberToString(_curkeyblank)+"-}<br>";
                // The model text is "REGION - Model Start-End", and From is the last 4 characters
                // of the start date. For example, region "eu", model "Golf", start "03/2004" and
                // end "2008" store "EU - Golf 03/2004-2008" with From "2004".
                parent._sql1.ExecNonQuery2("INSERT INTO Vehicles VALUES("+BA.NumberToString(_newid)+","+parent.mostCurrent._starter._currentmake+",?,?,"+BA.NumberToString(_curkeyblank)+",?,'<h2>Transponder</h2>',' ',0,' ',"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+")",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{parent.mostCurrent._etregion._gettext()+" - "+parent.mostCurrent._etmodel._gettext()+" "+parent.mostCurrent._etsdate._gettext()+"-"+parent.mostCurrent._etedate._gettext(),parent.mostCurrent._etsdate._gettext().substring(parent.mostCurrent._etsdate._gettext().length()-(int)(4)),_tempinfo}));
                _jo = new httpjob();
                _jo._initialize(processBA,"",main.getObject());
                // The same form values go to the server's addVehicle action, with the user name as
                // Mail.
                _jo._download2("https://www.lara-server.example/getRemoteInfo.php",new String[]{"Action","addVehicle","VehicleID",BA.NumberToString(_newid),"Mail",parent.mostCurrent._starter._usersname,"Make",parent.mostCurrent._swiftmake._xlbl.getText(),"Model",parent.mostCurrent._etmodel._gettext(),"startDate",parent.mostCurrent._etsdate._gettext(),"endDate",parent.mostCurrent._etedate._gettext(),"region",parent.mostCurrent._etregion._gettext(),"keyway",parent.mostCurrent._swiftkeyway._xlbl.getText()});
                // The reply is matched to this job as the sender, and the sub resumes in state 37.
                anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_jo));
                this.state = 37;
                return;
            case 37:
                this.state = 24;
                _jo = (httpjob) result[0];
                break;
            case 24:
                this.state = 27;
                // On success the JSON reply is only logged. The flag makes the next resume reload
                // makes, and the vehicle screen opens with the new make and model as current. A
                // failed job only hides the progress dialog in state 27.
                if (_jo._success) { 
                    this.state = 26;
                }
                break;
            case 26:
                this.state = 27;
                _jp = new anywheresoftware.b4a.objects.collections.JSONParser();
                _jp.Initialize(_jo._getstring());
                anywheresoftware.b4a.keywords.Common.LogImpl("04128824","Json - "+BA.ObjectToString(_jp.NextValue()),0);
                anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
                parent._newvehicleadded = anywheresoftware.b4a.keywords.Common.True;
                parent.mostCurrent._starter._currentmake = parent.mostCurrent._swiftmake._xlbl.getText();
                parent.mostCurrent._starter._currentvehicle = parent.mostCurrent._etregion._gettext()+" - "+parent.mostCurrent._etmodel._gettext()+" "+parent.mostCurrent._etsdate._gettext()+"-"+parent.mostCurrent._etedate._gettext();
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._vehicleonly.getObject()));
                break;
            case 27:
                this.state = 28;
                anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
                break;
            case 28:
                this.state = 31;
                break;
            case 30:
                this.state = 31;
                _subscribe();
                break;
            case 31:
                this.state = 32;
                break;
            case 32:
                this.state = 35;
                // Reached from all the non-validation paths, including the unregistered case. It
                // restores the search field and voice button and closes the form.
                parent.mostCurrent._etsearch._mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
                parent.mostCurrent._btnvoice.setVisible(anywheresoftware.b4a.keywords.Common.True);
                parent.mostCurrent._pnlnewvehicle.setVisible(anywheresoftware.b4a.keywords.Common.False);
                break;
            case 34:
                this.state = 35;
                anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Enter all data"),anywheresoftware.b4a.keywords.Common.True);
                break;
            case 35:
                this.state = -1;
                break;
            default:
                break;
            }
        }
    }
}
/**
 * Left empty because the `WaitFor` calls in the resumable subs receive this event.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _btntools_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._tools2.getObject()));
return "";
}
public static String  _btnvin_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._vin.getObject()));
return "";
}
public static String  _btnvoice_click() throws Exception{
// The Tag marks the voice button as active. The recognized text arrives in `_voicerecog_result`.
mostCurrent._btnvoice.setTag((Object)("on"));
mostCurrent._voicerecog.Listen(processBA);
return "";
}
/**
 * The row shrinks to the collapsed height, and Tag False marks it collapsed, which `_findexapnded`
 * and `_zclv_vehicle_itemclick` read.
 */
public static String  _collapseitem(int _index) throws Exception{
mostCurrent._zclv_vehicle._resizeitem(_index,_collapsedheight);
mostCurrent._zclv_vehicle._getpanel(_index).setTag((Object)(anywheresoftware.b4a.keywords.Common.False));
_animatedarrow(_index,(int)(180),(int)(0));
return "";
}
/**
 * The panel is sized to the expanded height while the row layout loads, then set to the collapsed
 * height. `_lbltitle`, `_pnltitle` and `_ivlogo` are used right after the load to fill this row's
 * title, colour and logo.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper  _createitem(String _text) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = mostCurrent._xui.CreatePanel(processBA,"");
_p.SetLayoutAnimated((int)(0),(int)(0),(int)(0),mostCurrent._zclv_vehicle._asview().getWidth(),_expandedheight);
_p.LoadLayout("ModelListLayout",mostCurrent.activityBA);
_p.SetLayoutAnimated((int)(0),(int)(0),(int)(0),_p.getWidth(),_collapsedheight);
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_text));
mostCurrent._pnltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(151),(int)(179),(int)(207)));
_p.setTag((Object)(anywheresoftware.b4a.keywords.Common.False));
 // makes in logolist have no logo image
if (mostCurrent._logolist.IndexOf((Object)(_text))>-1) { 
mostCurrent._ivlogo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
// The logo is loaded from the assets file "<make name>.png", so each make not in `_logolist` needs
// a matching image.
mostCurrent._ivlogo.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_text+".png").getObject());
 };
if (true) return _p;
return null;
}
/**
 * Each row carries a number as its value, and `_lvlmenu_itemclick` switches on that number, so the
 * order of rows here is independent of the actions.
 */
public static String  _createmenu() throws Exception{
mostCurrent._lvlmenu.Clear();
mostCurrent._lvlmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Key Codes"),BA.ObjectToCharSequence("LARA Codes Online"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"codecut.jpg").getObject()),(Object)(10));
mostCurrent._lvlmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("PIN Calculator"),BA.ObjectToCharSequence("Hex to PIN"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calc.png").getObject()),(Object)(13));
mostCurrent._lvlmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("DTC"),BA.ObjectToCharSequence("Diag Trouble Codes"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dtc.png").getObject()),(Object)(11));
mostCurrent._lvlmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Settings"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cog-icon.png").getObject()),(Object)(1));
mostCurrent._lvlmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Database"),BA.ObjectToCharSequence("Check for updates."),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"update.png").getObject()),(Object)(2));
mostCurrent._lvlmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Backup User Files"),BA.ObjectToCharSequence("To DropBox"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dropbox1.png").getObject()),(Object)(3));
mostCurrent._lvlmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Restore User Files"),BA.ObjectToCharSequence("From DropBox"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dropbox1.png").getObject()),(Object)(4));
mostCurrent._lvlmenu.AddTwoLines2(BA.ObjectToCharSequence("Registration"),BA.ObjectToCharSequence("Register or Change Password"),(Object)(14));
mostCurrent._lvlmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("About"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"about.png").getObject()),(Object)(5));
mostCurrent._lvlmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Help"),BA.ObjectToCharSequence("Video Help Files"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"video.png").getObject()),(Object)(8));
mostCurrent._lvlmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Like FB"),BA.ObjectToCharSequence("Follow on FB for updates"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fb-icon.png").getObject()),(Object)(9));
mostCurrent._lvlmenu.AddTwoLines2(BA.ObjectToCharSequence("Links"),BA.ObjectToCharSequence("Links to Additional Resources"),(Object)(15));
return "";
}
/**
 * `position` indexes `_cars`, which `_zclv_vehicle_itemclick` sorted in the same order as the
 * rows. Subscribers open the vehicle screen with current make and vehicle set, and others get the
 * offer.
 */
public static String  _curlv_itemclick(int _position,Object _value) throws Exception{
_carmodel _car = null;
_car = (_carmodel)(mostCurrent._cars.Get(_position));
if (mostCurrent._starter._appsubscription) { 
mostCurrent._starter._cursvehicles.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Vehicles WHERE VehicleID = '"+BA.NumberToString(_car.CID)+"'")));
if (mostCurrent._starter._cursvehicles.getRowCount()>0) { 
mostCurrent._starter._cursvehicles.setPosition((int)(0));
mostCurrent._starter._currentvehicle = mostCurrent._starter._cursvehicles.GetString("Model");
mostCurrent._routines._writelog(mostCurrent.activityBA,"Selected Vehicle - "+mostCurrent._starter._currentvehicle);
mostCurrent._starter._cursmake.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM VehicleMakes WHERE MakeID = '"+mostCurrent._starter._cursvehicles.GetString("MakeID")+"'")));
if (mostCurrent._starter._cursmake.getRowCount()>0) { 
mostCurrent._starter._cursmake.setPosition((int)(0));
mostCurrent._starter._currentmake = mostCurrent._starter._cursmake.GetString("MakeName");
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._vehicleonly.getObject()));
 };
 }else {
_subscribe();
 };
return "";
}
public static String  _dbxfiles_copybatch(boolean _success,Map _result,String _errorname) throws Exception{
return "";
}
public static String  _dbxfiles_copybatchcheck(boolean _success,Map _result,String _errorname) throws Exception{
return "";
}
public static String  _dbxfiles_copyreference(Map _result) throws Exception{
return "";
}
public static String  _dbxfiles_createfolder(boolean _success,de.donmanfred.dbxv2.files.FolderMetadataWrapper _result,String _errorname) throws Exception{
return "";
}
/**
 * Each finished download starts the next queued file and removes it from the queue. Progress is
 * filenum/qtyfiles×100, so 3 files show 33.3, 66.7 and 100. An empty queue hides the progress and
 * releases the wake lock.
 */
public static String  _dbxfiles_downloadfinished(boolean _success,de.donmanfred.dbxv2.files.FileMetadataWrapper _result,String _errorname) throws Exception{
 // download the next queued file, or finish when the queue is empty
if (mostCurrent._filelist.getSize()>0) { 
_filenum = (int)(_filenum+1);
mostCurrent._circprogbar._setvalue((float)(((double)(_filenum)/(double)_qtyfiles)*100));
_dbxfiles.download("/"+BA.ObjectToString(mostCurrent._filelist.Get((int)(0))),_dbfiledir,BA.ObjectToString(mostCurrent._filelist.Get((int)(0))));
mostCurrent._filelist.RemoveAt((int)(0));
 }else {
mostCurrent._progpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._awake.ReleaseKeepAlive();
 };
return "";
}
/**
 * Clears the queue, collects the root folder's file names, and starts the first download when any
 * exist. `_dbxfiles_downloadfinished` then handles the rest one at a time.
 */
public static String  _dbxfiles_listfolder(boolean _success,anywheresoftware.b4a.objects.collections.List _result,String _errorname) throws Exception{
String _temp = "";
int _i = 0;
de.donmanfred.dbxv2.files.MetadataWrapper _data = null;
String _t = "";
int _dpos = 0;
int _start = 0;
int _end = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("01900545","List Folders",anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("01900546","dbxFiles_listFolders("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_success))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_result.getSize()))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_errorname)+")",0);
if (mostCurrent._filelist.IsInitialized()) { 
mostCurrent._filelist.Clear();};
if (_result.getSize()>0) { 
{
final int step13 = 1;
final int limit13 = (int)(_result.getSize()-1);
for (_i = (int)(0) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13))) {
_data = new de.donmanfred.dbxv2.files.MetadataWrapper();
_data.setObject((com.dropbox.core.v2.files.Metadata)(_result.Get(_i)));
 // the file name is cut out of the metadata text
_t = _data.toString();
// The name starts 7 characters after "name" and ends one character before the next comma. For a
// text like {"name":"a.txt","id":...}, this yields a.txt.
_dpos = (int)(_t.indexOf("name")+7);
_start = (int)(_dpos+1);
_end = _t.indexOf(",",_start);
anywheresoftware.b4a.keywords.Common.LogImpl("01900560",_t.substring(_dpos,(int)(_end-1)),anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._filelist.Add((Object)(_t.substring(_dpos,(int)(_end-1))));
 }
};
if (mostCurrent._filelist.getSize()>0) { 
mostCurrent._larasm.HideMenus();
mostCurrent._progpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_qtyfiles = mostCurrent._filelist.getSize();
_filenum = (int)(1);
mostCurrent._circprogbar._setvalue((float)(((double)(_filenum)/(double)_qtyfiles)*100));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Downloading "+BA.NumberToString(mostCurrent._filelist.getSize())+" User Files from DropBox"),anywheresoftware.b4a.keywords.Common.False);
// Keeps the device awake, without the bright screen, until `_dbxfiles_downloadfinished` releases
// it after the last file.
mostCurrent._awake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
_temp = BA.ObjectToString(mostCurrent._filelist.Get((int)(0)));
_dbxfiles.download("/"+_temp,_dbfiledir,_temp);
mostCurrent._filelist.RemoveAt((int)(0));
 };
 };
return "";
}
public static String  _dbxfiles_listrevisions(boolean _success,Map _result,String _errorname) throws Exception{
return "";
}
public static String  _dbxfiles_movebatch(boolean _success,Map _result,String _errorname) throws Exception{
return "";
}
public static String  _dbxfiles_movebatchcheck(boolean _success,Map _result,String _errorname) throws Exception{
return "";
}
public static String  _dbxfiles_restore(boolean _success,de.donmanfred.dbxv2.files.FileMetadataWrapper _result,String _errorname) throws Exception{
return "";
}
/**
 * Same chain as downloads: each finished upload sends the next queued file from `_dbfiledir` to
 * the Dropbox root, and an empty queue ends the progress display and releases the wake lock.
 */
public static String  _dbxfiles_uploadfinished(boolean _success,de.donmanfred.dbxv2.files.FileMetadataWrapper _result,String _errorname) throws Exception{
 // upload the next queued file, or finish when the queue is empty
if (mostCurrent._filelist.getSize()>0) { 
_filenum = (int)(_filenum+1);
mostCurrent._circprogbar._setvalue((float)(((double)(_filenum)/(double)_qtyfiles)*100));
_dbxfiles.upload(_dbfiledir,BA.ObjectToString(mostCurrent._filelist.Get((int)(0))),"/"+BA.ObjectToString(mostCurrent._filelist.Get((int)(0))),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._filelist.RemoveAt((int)(0));
 }else {
mostCurrent._progpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._awake.ReleaseKeepAlive();
 };
return "";
}
/**
 * This handler and the sharing and users handlers after it only log their results. Some of them
 * reuse the "listFolders" log text.
 */
public static String  _dbxsharing_addfilemember(boolean _success,anywheresoftware.b4a.objects.collections.List _result,String _errorname) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("01507329","dbxSharing_listFolders("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_success))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_result.getSize()))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_errorname)+")",0);
return "";
}
/**
 * Logs every shared folder twice: once through its wrapper and once as the raw object.
 */
public static String  _dbxsharing_listfolders(boolean _success,anywheresoftware.b4a.objects.collections.List _result,String _errorname) throws Exception{
int _i = 0;
de.donmanfred.dbxv2.sharing.SharedFolderMetadataWrapper _data = null;
anywheresoftware.b4a.keywords.Common.LogImpl("01441793","dbxSharing_listFolders("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_success))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_result.getSize()))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_errorname)+")",0);
if (_result.getSize()>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("01441795","List Folders",anywheresoftware.b4a.keywords.Common.Colors.Red);
{
final int step4 = 1;
final int limit4 = (int)(_result.getSize()-1);
for (_i = (int)(0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_data = new de.donmanfred.dbxv2.sharing.SharedFolderMetadataWrapper();
_data.setObject((com.dropbox.core.v2.sharing.SharedFolderMetadata)(_result.Get(_i)));
anywheresoftware.b4a.keywords.Common.LogImpl("01441798",_data.toString(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("01441799",BA.ObjectToString(_result.Get(_i)),0);
 }
};
 };
return "";
}
public static String  _dbxsharing_listmountablefolders(boolean _success,anywheresoftware.b4a.objects.collections.List _result,String _errorname) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("01572865","dbxSharing_listFolders("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_success))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_result.getSize()))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_errorname)+")",0);
return "";
}
public static String  _dbxsharing_listreceivedfiles(boolean _success,anywheresoftware.b4a.objects.collections.List _result,String _errorname) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("01638401","dbxSharing_listFolders("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_success))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_result.getSize()))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_errorname)+")",0);
return "";
}
public static String  _dbxsharing_listsharedlinks(boolean _success,anywheresoftware.b4a.objects.collections.List _result,String _errorname) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("01703937","dbxSharing_listFolders("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_success))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_result.getSize()))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_errorname)+")",0);
return "";
}
public static String  _dbxsharing_sharedfoldermetadata(boolean _success,de.donmanfred.dbxv2.sharing.SharedFolderMetadataWrapper _result,String _errorname) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("01769473","dbxSharing_listFolders("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_success))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_result.toString())+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_errorname)+")",0);
return "";
}
public static String  _dbxusers_getaccount(de.donmanfred.dbxv2.users.BasicAccountWrapper _result) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("02555905","dbxUsers_getAccount("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_result.getObject())+")",0);
return "";
}
public static String  _dbxusers_getaccountbatch(anywheresoftware.b4a.objects.collections.List _result) throws Exception{
return "";
}
public static String  _dbxusers_getcurrentaccount(de.donmanfred.dbxv2.users.FullAccountWrapper _result) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("02686977","dbxUsers_getCurrentAccount("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_result.getObject())+")",0);
return "";
}
/**
 * Any text opens the search panel and reruns the search. Empty text hides the panel.
 */
public static String  _etsearch_textchanged(String _oldtext,String _newtext) throws Exception{
if (_newtext.length()>0) { 
mostCurrent._pnlsearch.setVisible(anywheresoftware.b4a.keywords.Common.True);
_loadsearch();
 }else {
mostCurrent._pnlsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * The tick ends the exit window, so the next Back press arms it again and does not close the
 * screen.
 */
public static String  _exittimer1_tick() throws Exception{
_exittimer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The row grows to the current expanded height, and Tag True marks it open. The make at that index
 * becomes `_openmake`.
 */
public static String  _expanditem(int _index) throws Exception{
mostCurrent._zclv_vehicle._resizeitem(_index,_expandedheight);
mostCurrent._zclv_vehicle._getpanel(_index).setTag((Object)(anywheresoftware.b4a.keywords.Common.True));
_animatedarrow(_index,(int)(0),(int)(180));
_openmake = BA.ObjectToString(mostCurrent._makelist.GetKeyAt(_index));
return "";
}
/**
 * Returns the first row whose Tag is True, or -1 when no row is expanded.
 */
public static int  _findexapnded() throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int)(mostCurrent._zclv_vehicle._getsize()-1);
for (_i = (int)(0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1))) {
if (mostCurrent._zclv_vehicle._getpanel(_i).getTag().equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
if (true) return _i;
 };
 }
};
if (true) return (int)(-1);
return 0;
}
public static void  _getpoints() throws Exception{
ResumableSub_getPoints rsub = new ResumableSub_getPoints(null);
rsub.resume(processBA, null);
}
/**
 * Runs only while `_pointsactive` is true and the UseOLData setting allows internet data. A reply
 * of "null" means bad credentials. Any other reply is shown as the rank and allows posting. A "!"
 * in the reply leads to a second request for a waiting message. On every path, `_pointsactive`
 * ends false and the progress dialog is hidden.
 */
public static class ResumableSub_getPoints extends BA.ResumableSub {
public ResumableSub_getPoints(main parent) {
this.parent = parent;
}
main parent;
httpjob _j = null;
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
httpjob _j2 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
                return;

            case 0:
                this.state = 1;
                break;
            case 1:
                this.state = 40;
                if (parent._pointsactive) { 
                    this.state = 3;
                }
                break;
            case 3:
                this.state = 4;
                break;
            case 4:
                if (parent.mostCurrent._starter._manager.GetBoolean("UseOLData")) { 
                    this.state = 6;
                }else {
                    this.state = 38;
                }
                break;
            case 6:
                anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Getting your Rank...."),anywheresoftware.b4a.keywords.Common.False);
                _j = new httpjob();
                _j._initialize(processBA,"",main.getObject());
                // The request carries the stored user name and password, the subscription state,
                // and "appVersion-dbVersion" as Version.
                _j._download2("https://www.lara-server.example/getRemoteInfo.php",new String[]{"Action","getPoints","Mail",parent.mostCurrent._starter._usersname,"PWrd",parent.mostCurrent._starter._userspassword,"Subscribed",parent.mostCurrent._routines._subscribed(parent.mostCurrent.activityBA),"Version",parent.mostCurrent._starter._myversion+"-"+BA.NumberToString(parent._dbversion)});
                anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
                this.state = 41;
                return;
            case 41:
                this.state = 7;
                _j = (httpjob) result[0];
                break;
            case 7:
                if (_j._success) { 
                    this.state = 9;
                }else {
                    this.state = 35;
                }
                break;
            case 9:
                this.state = 10;
                _res = "";
                _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
                _res = _j._getstring();
                anywheresoftware.b4a.keywords.Common.LogImpl("02818061",_res,anywheresoftware.b4a.keywords.Common.Colors.Blue);
                _parser.Initialize(_res);
                break;
            case 10:
                if (_res.equals("null")) { 
                    this.state = 12;
                }else {
                    this.state = 14;
                }
                break;
            case 12:
                this.state = 33;
                parent.mostCurrent._lblpoints.setText(BA.ObjectToCharSequence("User Name or Password Incorrect"));
                parent._oktopost = anywheresoftware.b4a.keywords.Common.False;
                break;
            case 14:
                this.state = 15;
                break;
            case 15:
                if (_res.contains("-")) { 
                    this.state = 17;
                }else {
                    this.state = 19;
                }
                break;
            case 17:
                this.state = 20;
                // The text from index 1 up to the first dash is shown. For example, "X42-7"
                // displays "42".
                parent.mostCurrent._lblpoints.setText(BA.ObjectToCharSequence(_res.substring((int)(1),_res.indexOf("-"))));
                anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_res.substring((int)(1),_res.indexOf("-"))),anywheresoftware.b4a.keywords.Common.True);
                break;
            case 19:
                this.state = 20;
                parent.mostCurrent._lblpoints.setText(BA.ObjectToCharSequence(_res));
                anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_res),anywheresoftware.b4a.keywords.Common.True);
                break;
            case 20:
                this.state = 21;
                parent._oktopost = anywheresoftware.b4a.keywords.Common.True;
                break;
            case 21:
                this.state = 32;
                // a "!" in the reply means a message is waiting on the server
                if (_res.contains("!")) { 
                    this.state = 23;
                }
                break;
            case 23:
                _j2 = new httpjob();
                _j2._initialize(processBA,"",main.getObject());
                _j2._download2("https://www.lara-server.example/getRemoteInfo.php",new String[]{"Action","getMessage","Mail",parent.mostCurrent._starter._usersname,"PWrd",parent.mostCurrent._starter._userspassword});
                // Resumes in state 42 once the message job reports done. Only a reply other than
                // "null" is shown in a message box.
                anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j2));
                this.state = 42;
                return;
            case 42:
                this.state = 24;
                _j = (httpjob) result[0];
                break;
            case 24:
                this.state = 31;
                if (_j2._success) { 
                    this.state = 26;
                }
                break;
            case 26:
                this.state = 27;
                _res = "";
                _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
                _res = _j._getstring();
                anywheresoftware.b4a.keywords.Common.LogImpl("02818089",_res,anywheresoftware.b4a.keywords.Common.Colors.Blue);
                _parser.Initialize(_res);
                break;
            case 27:
                this.state = 30;
                if (_res.equals("null")==anywheresoftware.b4a.keywords.Common.False) { 
                    this.state = 29;
                }
                break;
            case 29:
                this.state = 30;
                anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_res),BA.ObjectToCharSequence("Message from LARA"),processBA);
                break;
            case 30:
                this.state = 31;
                break;
            case 31:
                this.state = 32;
                break;
            case 32:
                this.state = 33;
                break;
            case 33:
                this.state = 36;
                // Releases the job's resources after the reply has been read.
                _j._release();
                break;
            case 35:
                this.state = 36;
                parent.mostCurrent._lblpoints.setText(BA.ObjectToCharSequence("Points Unavailable"));
                break;
            case 36:
                this.state = 39;
                anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
                break;
            case 38:
                this.state = 39;
                parent.mostCurrent._lblpoints.setText(BA.ObjectToCharSequence("Points Unavailable - Go to Lara Settings to enable Internet data useage"));
                break;
            case 39:
                this.state = 40;
                // Stops the query from repeating on the next resume, until changed credentials set
                // the flag again.
                parent._pointsactive = anywheresoftware.b4a.keywords.Common.False;
                break;
            case 40:
                this.state = -1;
                anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
                break;
            default:
                break;
            }
        }
    }
}
/**
 * Creates this instance's view and helper objects. It runs before `_activity_create` on every
 * create, so none of these objects survive from an earlier instance.
 */
public static String  _globals() throws Exception{
_packeddb = (int)(230);
_dboxislinked = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._larasm = new SlidingMenuWrapper();
mostCurrent._lvlmenu = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._job1 = new httpjob();
mostCurrent._lhmenuicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ivarrow = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ivlogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._filelist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._awake = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._progpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._circprogbar = new circularprogressbar();
_qtyfiles = 0;
_filenum = 0;
mostCurrent._myfade = new splashfade();
mostCurrent._titlelbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpoints = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._wvlinks = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._logolist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._cars = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._zclv_vehicle = new zcustomlistview();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnltitle = new anywheresoftware.b4a.objects.PanelWrapper();
// Needs `_activity`, which `afterFirstLayout` sets before it raises "globals". The expanded height
// starts at the activity height minus 100 dip, and the collapsed height is 60 dip.
_expandedheight = (int)(mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(100)));
_collapsedheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(60));
mostCurrent._makelist = new anywheresoftware.b4a.objects.collections.Map();
_openitem = (int)(0);
_openmake = "";
mostCurrent._etsearch = new b4xfloattextfield();
mostCurrent._etsdate = new b4xfloattextfield();
mostCurrent._etregion = new b4xfloattextfield();
mostCurrent._etedate = new b4xfloattextfield();
mostCurrent._etmodel = new b4xfloattextfield();
mostCurrent._pnlsearch = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlnewvehicle = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lvsearch = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._searchtemplate = new b4xsearchtemplate();
mostCurrent._searchtempmake = new b4xsearchtemplate();
mostCurrent._swiftkeyway = new swiftbutton();
mostCurrent._swiftmake = new swiftbutton();
mostCurrent._dialog = new b4xdialog();
mostCurrent._base = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._voicerecog = new anywheresoftware.b4a.phone.Phone.VoiceRecognition();
mostCurrent._btncreatevehicle = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnvin = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntools = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._b4xloadingindicator1 = new b4xloadingindicator();
mostCurrent._ivaddcar = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnvoice = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Fills the keyway picker with every Silca value from Keyblanks in sorted order. It then resets
 * the keyway button and shows the new-vehicle form in place of the search field and voice button,
 * and prefills the make from the last expanded row.
 */
public static String  _ivaddcar_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _temp = null;
int _i = 0;
_temp = new anywheresoftware.b4a.objects.collections.List();
_temp.Initialize();
mostCurrent._starter._curskeyblank.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT Silca, * FROM Keyblanks ORDER BY Silca")));
mostCurrent._ivaddcar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._searchtemplate._initialize(mostCurrent.activityBA);
mostCurrent._searchtemplate._resize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(400)));
mostCurrent._searchtemplate._searchfield._gettextfield().setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._searchtemplate._searchfield._gettextfield().setTextSize((float)(20));
{
final int step6 = 1;
final int limit6 = (int)(mostCurrent._starter._curskeyblank.getRowCount()-1);
for (_i = (int)(0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
mostCurrent._starter._curskeyblank.setPosition(_i);
_temp.Add((Object)(mostCurrent._starter._curskeyblank.GetString("Silca")));
 }
};
// The cursor is closed here because its values are already copied into `_temp`.
mostCurrent._starter._curskeyblank.Close();
mostCurrent._searchtemplate._setitems(_temp);
mostCurrent._swiftkeyway._xlbl.setText(BA.ObjectToCharSequence("Select Keyway"));
mostCurrent._pnlnewvehicle.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._etsearch._mbase.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnvoice.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_openmake.length()>0) { 
mostCurrent._swiftmake._xlbl.setText(BA.ObjectToCharSequence(_openmake));};
return "";
}
/**
 * Handles the jobs that no `WaitFor` waits on, by job name.
 */
public static void  _jobdone(httpjob _job) throws Exception{
ResumableSub_JobDone rsub = new ResumableSub_JobDone(null,_job);
rsub.resume(processBA, null);
}
/**
 * Decides by job name. "NewDB" stores the downloaded database. "getDBVer" compares versions and
 * may start that download. "Login" reports the login outcome. "getStatus" sets the data status.
 * "UpStatusJob" needs no action. A failed job shows a server error. The loading indicator is
 * hidden at the end of every path.
 */
public static class ResumableSub_JobDone extends BA.ResumableSub {
public ResumableSub_JobDone(main parent,httpjob _job) {
this.parent = parent;
this._job = _job;
}
main parent;
httpjob _job;
int _olversion = 0;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
int _result = 0;
String _act = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
                return;

            case 0:
                this.state = 1;
                _olversion = (int)(0);
                anywheresoftware.b4a.keywords.Common.LogImpl("01245186","JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success),0);
                break;
            case 1:
                if (_job._success) { 
                    this.state = 3;
                }else {
                    this.state = 41;
                }
                break;
            case 3:
                this.state = 4;
                _out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
                _res = "";
                _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
                _res = _job._getstring();
                _parser.Initialize(_res);
                break;
            case 4:
                this.state = 39;
                // A job name that matches none of the five, such as the empty name, goes straight
                // to state 39 and only hides the indicator.
                switch (BA.switchObjectToInt(_job._jobname,"UpStatusJob","NewDB","getDBVer","Login","getStatus")) {
                case 0: {
                    this.state = 6;
                    break;
                }
                case 1: {
                    this.state = 8;
                    break;
                }
                case 2: {
                    this.state = 14;
                    break;
                }
                case 3: {
                    this.state = 26;
                    break;
                }
                case 4: {
                    this.state = 38;
                    break;
                }
            }
                break;
            case 6:
                this.state = 39;
                break;
            case 8:
                // store the downloaded database
                this.state = 9;
                // The downloaded bytes replace helper.db in _dbfiledir while the connection is
                // closed, and the version is then read again from Settings.
                parent._sql1.Close();
                // The file is written without appending, so the download replaces the whole
                // database.
                _out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(parent._dbfiledir,"helper.db",anywheresoftware.b4a.keywords.Common.False);
                anywheresoftware.b4a.keywords.Common.File.Copy2(_job._getinputstream().getObject(),_out.getObject());
                _out.Close();
                parent._sql1.Initialize(parent._dbfiledir,"helper.db",anywheresoftware.b4a.keywords.Common.True);
                parent.mostCurrent._b4xloadingindicator1._hide();
                parent.mostCurrent._starter._cursor1.setObject((android.database.Cursor)(parent._sql1.ExecQuery("SELECT * FROM Settings WHERE Description = 'Version'")));
                break;
            case 9:
                this.state = 12;
                if (parent.mostCurrent._starter._cursor1.getRowCount()>0) { 
                    this.state = 11;
                }
                break;
            case 11:
                this.state = 12;
                parent.mostCurrent._starter._cursor1.setPosition((int)(0));
                // The version is read again from the new file, so the next comparison uses the
                // downloaded one.
                parent._dbversion = (int)(Double.parseDouble(parent.mostCurrent._starter._cursor1.GetString("Value")));
                break;
            case 12:
                this.state = 39;
                // Ends the keep-awake started in state 20 and releases the shared download job.
                parent.mostCurrent._awake.ReleaseKeepAlive();
                parent.mostCurrent._job1._release();
                break;
            case 14:
                this.state = 15;
                // The first JSON value of the reply is the server's database version.
                _olversion = (int)(BA.ObjectToNumber(_parser.NextValue()));
                break;
            case 15:
                // Only a strictly newer server version prompts an update. For example, a local 230
                // and a server 231 prompt, and equal versions show the "current database" message.
                if (_olversion>parent._dbversion) { 
                    this.state = 17;
                }else {
                    this.state = 23;
                }
                break;
            case 17:
                parent.mostCurrent._b4xloadingindicator1._hide();
                anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Current Databse version "+BA.NumberToString(parent._dbversion)+". Download new version "+BA.NumberToString(_olversion)),BA.ObjectToCharSequence("Update Database?"),"Yes","","Not Now",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
                anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
                this.state = 43;
                return;
            case 43:
                this.state = 18;
                _result = (Integer) result[0];
                break;
            case 18:
                this.state = 21;
                if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
                    this.state = 20;
                }
                break;
            case 20:
                this.state = 21;
                // The screen stays bright and awake during the download. `_job1` is reused with
                // the name "NewDB", so its finish lands in state 8, with basic credentials set on
                // the job before the request.
                parent.mostCurrent._awake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
                parent.mostCurrent._job1._initialize(processBA,"NewDB",main.getObject());
                parent.mostCurrent._job1._username = "SERVER_USERNAME";
                parent.mostCurrent._job1._password = "SERVER_PASSWORD";
                parent.mostCurrent._job1._download("https://www.lara-server.example/Larastuff/helper.db");
                parent.mostCurrent._b4xloadingindicator1._show();
                break;
            case 21:
                this.state = 24;
                break;
            case 23:
                this.state = 24;
                parent.mostCurrent._b4xloadingindicator1._hide();
                anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("You have the current database!"),BA.ObjectToCharSequence("Update Database?"),processBA);
                break;
            case 24:
                this.state = 39;
                break;
            case 26:
                this.state = 27;
                _act = "";
                // The first JSON value is a status string. "Not Found", "Not Activated" and
                // "Error" report a failed login, and any other value counts as success.
                _act = BA.ObjectToString(_parser.NextValue());
                break;
            case 27:
                if (_act.equals("Not Found")) { 
                    this.state = 29;
                }else if (_act.equals("Not Activated")) { 
                    this.state = 31;
                }else if (_act.equals("Error")) { 
                    this.state = 33;
                }else {
                    this.state = 35;
                }
                break;
            case 29:
                this.state = 36;
                anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Login Failed"),BA.ObjectToCharSequence("Wrong User ID or Password!"),processBA);
                break;
            case 31:
                this.state = 36;
                anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Login Failed"),BA.ObjectToCharSequence("Wrong User ID or Password!Account is not activated! Checked your email?"),processBA);
                break;
            case 33:
                this.state = 36;
                anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Login Failed"),BA.ObjectToCharSequence("An error has occured!"),processBA);
                break;
            case 35:
                this.state = 36;
                anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Login Succesfull"),BA.ObjectToCharSequence("Welcome "+parent.mostCurrent._starter._usersname),processBA);
                break;
            case 36:
                this.state = 39;
                break;
            case 38:
                this.state = 39;
                parent.mostCurrent._starter._datastatus = "No";
                break;
            case 39:
                this.state = 42;
                break;
            case 41:
                this.state = 42;
                parent.mostCurrent._b4xloadingindicator1._hide();
                anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Server not available"),BA.ObjectToCharSequence("No Network or Server Error"),processBA);
                break;
            case 42:
                this.state = -1;
                parent.mostCurrent._b4xloadingindicator1._hide();
                break;
            default:
                break;
            }
        }
    }
}
/**
 * Opens the sliding menu, the same one the Menu key toggles.
 */
public static String  _lhmenuicon_click() throws Exception{
mostCurrent._larasm.ShowMenu();
return "";
}
/**
 * For non-subscribers, builds today's date as day/month/year text, parses it with the format set
 * here, and requests the promotional payment only when the date lies within the two fixed dates.
 * The date format set here stays in effect for later `DateTime` parsing in the process.
 */
public static String  _lhmenuicon_longclick() throws Exception{
String _date = "";
long _d = 0L;
long _ds = 0L;
long _de = 0L;
if (mostCurrent._starter._appsubscription==anywheresoftware.b4a.keywords.Common.False) { 
DateTime.setDateFormat("d/M/yyyy");
_date = BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()));
_date = _date+"/"+BA.NumberToString(DateTime.GetMonth(DateTime.getNow()));
_date = _date+"/"+BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
anywheresoftware.b4a.keywords.Common.LogImpl("02883589","Date "+_date,anywheresoftware.b4a.keywords.Common.Colors.Magenta);
_d = DateTime.DateParse(_date);
_ds = DateTime.DateParse("3/10/2019");
_de = DateTime.DateParse("5/10/2019");
anywheresoftware.b4a.keywords.Common.LogImpl("02883594",_date,0);
anywheresoftware.b4a.keywords.Common.LogImpl("02883595","D="+BA.NumberToString(_d),0);
anywheresoftware.b4a.keywords.Common.LogImpl("02883596","DS="+BA.NumberToString(_ds),0);
anywheresoftware.b4a.keywords.Common.LogImpl("02883597","DE="+BA.NumberToString(_de),0);
 // the offer is only available between the two dates
if (_d>=_ds && _d<=_de) { 
mostCurrent._starter._submanager.RequestPayment(processBA,"intkeysupply1","subs",mostCurrent._starter._payload);};
 };
return "";
}
/**
 * Lists every make that has at least one vehicle, sorted by lower-cased name, then adds the makes
 * named in Crossovers. One expandable row is built per `_makelist` key. Only the makes from the
 * first query go into the make picker.
 */
public static String  _loadmakes() throws Exception{
anywheresoftware.b4a.objects.collections.List _temp = null;
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _crossovers = null;
int _j = 0;
int _k = 0;
String _key = "";
_temp = new anywheresoftware.b4a.objects.collections.List();
_temp.Initialize();
mostCurrent._starter._cursmake.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT MakeID, * FROM VehicleMakes WHERE EXISTS (Select 1 FROM Vehicles WHERE Vehicles.MakeID = VehicleMakes.MakeID) ORDER BY LOWER(MakeName)")));
mostCurrent._zclv_vehicle._clear();
// Resets the make button to its placeholder, which the create-vehicle validation treats as "no
// make chosen".
mostCurrent._swiftmake._xlbl.setText(BA.ObjectToCharSequence("Select Make"));
{
final int step6 = 1;
final int limit6 = (int)(mostCurrent._starter._cursmake.getRowCount()-1);
for (_i = (int)(0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
mostCurrent._starter._cursmake.setPosition(_i);
mostCurrent._makelist.Put((Object)(mostCurrent._starter._cursmake.GetString("MakeName")),(Object)(mostCurrent._starter._cursmake.GetLong("MakeID")));
_temp.Add((Object)(mostCurrent._starter._cursmake.GetString("MakeName")));
 }
};
mostCurrent._searchtempmake._initialize(mostCurrent.activityBA);
mostCurrent._searchtempmake._resize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(400)));
mostCurrent._searchtempmake._searchfield._gettextfield().setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._searchtempmake._searchfield._gettextfield().setTextSize((float)(20));
mostCurrent._searchtempmake._setitems(_temp);
 // add the makes that only appear through crossovers
_crossovers = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_crossovers.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Crossovers")));
{
final int step12 = 1;
final int limit12 = (int)(_crossovers.getRowCount()-1);
for (_j = (int)(0) ; (step12 > 0 && _j <= limit12) || (step12 < 0 && _j >= limit12); _j = ((int)(0 + _j + step12))) {
_crossovers.setPosition(_j);
// Each crossover row adds its make to the map under the make's name. A name already present keeps
// its entry.
mostCurrent._starter._cursmake.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM VehicleMakes WHERE MakeID = '"+_crossovers.GetString("MakeID")+"'")));
if (mostCurrent._starter._cursmake.getRowCount()>0) { 
{
final int step18 = 1;
final int limit18 = (int)(mostCurrent._starter._cursmake.getRowCount()-1);
for (_k = (int)(0) ; (step18 > 0 && _k <= limit18) || (step18 < 0 && _k >= limit18); _k = ((int)(0 + _k + step18))) {
mostCurrent._starter._cursmake.setPosition(_k);
mostCurrent._makelist.Put((Object)(mostCurrent._starter._cursmake.GetString("MakeName")),(Object)(mostCurrent._starter._cursmake.GetLong("MakeID")));
 }
};
 };
 }
};
// Rows are added in the map's key order, which keeps row i in step with `GetKeyAt(i)` in
// `_expanditem` and `GetValueAt(i)` in `_zclv_vehicle_itemclick`.
final anywheresoftware.b4a.BA.IterableList group30 = mostCurrent._makelist.Keys();
final int groupLen30 = group30.getSize()
;int index30 = 0;
;
for (; index30 < groupLen30;index30++){
_key = BA.ObjectToString(group30.Get(index30));
mostCurrent._zclv_vehicle._add(_createitem(_key),"");
 }
;
mostCurrent._zclv_vehicle._scrolltoitem((int)(0));
return "";
}
/**
 * Builds the search results from vehicles whose Model contains the typed text and from crossovers
 * whose AltModel contains it. It then sorts them and shows make and model in two lines, with the
 * vehicle id as each row's value.
 */
public static String  _loadsearch() throws Exception{
anywheresoftware.b4a.objects.collections.List _temp = null;
int _j = 0;
String _makename = "";
int _makeid = 0;
_carsearch _t = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _crossovers = null;
int _k = 0;
_temp = new anywheresoftware.b4a.objects.collections.List();
_temp.Initialize();
mostCurrent._lvsearch.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(80)));
mostCurrent._lvsearch.getTwoLinesLayout().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(60)));
mostCurrent._lvsearch.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_makename = "";
mostCurrent._starter._cursvehicles.setObject((android.database.Cursor)(_sql1.ExecQuery2("SELECT * FROM Vehicles WHERE Model LIKE ? ORDER BY 'From'",new String[]{"%"+mostCurrent._etsearch._gettext()+"%"})));
mostCurrent._lvsearch.Clear();
_makeid = (int)(0);
{
final int step12 = 1;
final int limit12 = (int)(mostCurrent._starter._cursvehicles.getRowCount()-1);
for (_j = (int)(0) ; (step12 > 0 && _j <= limit12) || (step12 < 0 && _j >= limit12); _j = ((int)(0 + _j + step12))) {
mostCurrent._starter._cursvehicles.setPosition(_j);
 // only look up the make name when the make changes
if (_makeid!=mostCurrent._starter._cursvehicles.GetInt("MakeID")) { 
mostCurrent._starter._cursmake.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT MakeName FROM VehicleMakes WHERE MakeID = "+BA.NumberToString(mostCurrent._starter._cursvehicles.GetInt("MakeID")))));
mostCurrent._starter._cursmake.setPosition((int)(0));
_makename = mostCurrent._starter._cursmake.GetString("MakeName");
_makeid = mostCurrent._starter._cursvehicles.GetInt("MakeID");
 };
_t = new _carsearch();
_t.CMake = _makename;
_t.CModel = mostCurrent._starter._cursvehicles.GetString("Model");
_t.CID = mostCurrent._starter._cursvehicles.GetInt("VehicleID");
_t.CFrom = BA.NumberToString(mostCurrent._starter._cursvehicles.GetInt("From"));
_temp.Add((Object)(_t));
 }
};
_crossovers = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_crossovers.setObject((android.database.Cursor)(_sql1.ExecQuery2("SELECT * FROM Crossovers WHERE AltModel LIKE ? ORDER BY 'From'",new String[]{"%"+mostCurrent._etsearch._gettext()+"%"})));
{
final int step34 = 1;
final int limit34 = (int)(_crossovers.getRowCount()-1);
for (_k = (int)(0) ; (step34 > 0 && _k <= limit34) || (step34 < 0 && _k >= limit34); _k = ((int)(0 + _k + step34))) {
_crossovers.setPosition(_k);
if (_makeid!=_crossovers.GetInt("MakeID")) { 
mostCurrent._starter._cursmake.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT MakeName FROM VehicleMakes WHERE MakeID = "+BA.NumberToString(_crossovers.GetInt("MakeID")))));
mostCurrent._starter._cursmake.setPosition((int)(0));
_makename = mostCurrent._starter._cursmake.GetString("MakeName");
_makeid = _crossovers.GetInt("MakeID");
 };
_t = new _carsearch();
_t.CMake = _makename;
_t.CModel = _crossovers.GetString("AltModel");
_t.CID = _crossovers.GetInt("VehicleID");
_t.CFrom = BA.NumberToString(_crossovers.GetInt("From"));
_temp.Add((Object)(_t));
 }
};
_crossovers.Close();
// The later sort on CMake sets the main order. When that sort keeps equal makes in their prior
// order, the earlier sort on the From text orders models within a make, so years such as "1998"
// and "2004" compare correctly as 4-digit text.
_temp.SortTypeCaseInsensitive("CFrom",anywheresoftware.b4a.keywords.Common.True);
_temp.SortTypeCaseInsensitive("CMake",anywheresoftware.b4a.keywords.Common.True);
{
final int step49 = 1;
final int limit49 = (int)(_temp.getSize()-1);
for (_k = (int)(0) ; (step49 > 0 && _k <= limit49) || (step49 < 0 && _k >= limit49); _k = ((int)(0 + _k + step49))) {
_t = new _carsearch();
_t = (_carsearch)(_temp.Get(_k));
mostCurrent._lvsearch.AddTwoLines2(BA.ObjectToCharSequence(_t.CMake),BA.ObjectToCharSequence(_t.CModel),(Object)(_t.CID));
 }
};
mostCurrent._lvsearch.setTop((int)(0));
return "";
}
/**
 * Switches on the number stored with each menu row by `_createmenu`: 1 settings, 2 database
 * update, 3 backup, 4 restore, 5 about, 7 subscription, 8 help, 9 social page, 10 COL, 11 dtc, 13
 * pin, 14 registration, 15 links. Actions 10, 11 and 13 require a subscription.
 */
public static String  _lvlmenu_itemclick(int _position,Object _value) throws Exception{
String _backfile = "";
anywheresoftware.b4a.objects.IntentWrapper _in = null;
switch (BA.switchObjectToInt(_value,(int)(1),(int)(2),(int)(3),(int)(4),(int)(5),(int)(7),(int)(8),(int)(9),(int)(10),(int)(11),(int)(13),(int)(14),(int)(15))) {
case 0: {
_settings_click();
 break; }
case 1: {
_updatedb_click();
 break; }
case 2: {
 // back up the user text files to Dropbox
if (_dboxislinked) { 
// Every .txt file in the data directory is queued in ascending name order. The first upload starts
// here, and `_dbxfiles_uploadfinished` sends the rest.
mostCurrent._filelist = _wildcardfileslist(_dbfiledir,".txt",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._filelist.getSize()>0) { 
mostCurrent._larasm.HideMenus();
mostCurrent._progpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_qtyfiles = mostCurrent._filelist.getSize();
_filenum = (int)(1);
mostCurrent._circprogbar._setvalue((float)(((double)(_filenum)/(double)_qtyfiles)*100));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Backing Up "+BA.NumberToString(mostCurrent._filelist.getSize())+" User Files to DropBox"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._awake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
_backfile = BA.ObjectToString(mostCurrent._filelist.Get((int)(0)));
_dbxfiles.upload(_dbfiledir,_backfile,"/"+_backfile,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._filelist.RemoveAt((int)(0));
 };
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("You must link to your Drop Box Account first!"),BA.ObjectToCharSequence("Drop Box Link"),processBA);
_settings_click();
 };
 break; }
case 3: {
 // restore the user files from Dropbox
if (_dboxislinked) { 
// Lists the Dropbox root. `_dbxfiles_listfolder` builds the download queue from the result.
_dbxfiles.listFolder(processBA,"",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 }else if(mostCurrent._starter._appsubscription) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("You must link to your Drop Box Account first!"),BA.ObjectToCharSequence("Drop Box Link"),processBA);
_settings_click();
 }else {
mostCurrent._starter._manager.SetBoolean("DBox",anywheresoftware.b4a.keywords.Common.False);
_subscribe();
 };
 break; }
case 4: {
_about_click();
 break; }
case 5: {
_subscribe();
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("HelpModule"));
 break; }
case 7: {
 // open the Facebook app, or the mobile site if that fails
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","fb://page/000000000000000");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","https://m.facebook.com/ExamplePage");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
 };
 break; }
case 8: {
if (mostCurrent._starter._appsubscription) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("COL"));
 }else {
_subscribe();
 };
 break; }
case 9: {
if (mostCurrent._starter._appsubscription) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._dtc.getObject()));
 }else {
_subscribe();
 };
 break; }
case 10: {
if (mostCurrent._starter._appsubscription) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._pin.getObject()));
 }else {
_subscribe();
 };
 break; }
case 11: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._registration.getObject()));
 break; }
case 12: {
// The Settings row 'Links' holds HTML shown in the web view, which replaces the make list and
// search field. Link taps go through `_wvlinks_overrideurl`.
mostCurrent._starter._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Settings WHERE Description = 'Links'")));
if (mostCurrent._starter._cursor1.getRowCount()>0) { 
mostCurrent._starter._cursor1.setPosition((int)(0));
mostCurrent._larasm.HideMenus();
mostCurrent._btnvoice.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ivaddcar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._etsearch._mbase.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._zclv_vehicle._asview().setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._wvlinks.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvlinks.LoadHtml(mostCurrent._starter._cursor1.GetString("Value"));
 };
 break; }
}
;
return "";
}
/**
 * `_value` is the vehicle id stored with the row by `_loadsearch`. Subscribers open the vehicle
 * screen with current make and vehicle set, and others get the offer.
 */
public static String  _lvsearch_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._starter._appsubscription) { 
mostCurrent._starter._cursvehicles.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Vehicles WHERE VehicleID = "+BA.ObjectToString(_value))));
mostCurrent._starter._cursvehicles.setPosition((int)(0));
mostCurrent._starter._currentvehicle = mostCurrent._starter._cursvehicles.GetString("Model");
mostCurrent._starter._cursmake.setObject((android.database.Cursor)(_sql1.ExecQuery2("SELECT * FROM VehicleMakes WHERE MakeID = ?",new String[]{mostCurrent._starter._cursvehicles.GetString("MakeID")})));
if (mostCurrent._starter._cursmake.getRowCount()>0) { 
mostCurrent._starter._cursmake.setPosition((int)(0));
mostCurrent._starter._currentmake = mostCurrent._starter._cursmake.GetString("MakeName");
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._vehicleonly.getObject()));
 }else {
_subscribe();
 };
return "";
}
/**
 * A stored, non-empty user name restores the name and password and greets the user. A missing or
 * empty name asks the user to register.
 */
public static String  _myresume() throws Exception{
if (mostCurrent._starter._kvs._containskey("UsersName")) { 
if (mostCurrent._starter._kvs._getsimple("UsersName").length()>0) { 
mostCurrent._starter._usersname = mostCurrent._starter._kvs._getsimple("UsersName");
mostCurrent._starter._userspassword = mostCurrent._starter._kvs._getsimple("UsersPassword");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Welcome Back "+mostCurrent._starter._usersname),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please Register LARA from the menu"),BA.ObjectToCharSequence("Register"),processBA);
 };
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please Register LARA from the menu"),BA.ObjectToCharSequence("Register"),processBA);
 };
return "";
}
/**
 * Sets the process-wide defaults once per process. The database file name and the 2000 ms exit
 * window are set here, and `_pointsactive` starts true so the first resume queries points.
 */
public static String  _process_globals() throws Exception{
_rp = new RuntimePermissions();
_footer = "";
_thisid = "";
_sql1 = new anywheresoftware.b4a.sql.SQL();
_dbfilename = "helper.db";
_dbfiledir = "";
_dbversion = (int)(0);
_auth = new de.donmanfred.dbxv2.AuthWrapper();
_dropbox = new de.donmanfred.dbxv2.DropboxWrapper();
_token = "";
_client = new de.donmanfred.dbxv2.DbxClientV2Wrapper();
_config = new de.donmanfred.dbxv2.DbxRequestConfigWrapper();
_dbxfiles = new de.donmanfred.dbxv2.files.DbxUserFilesRequestsWrapper();
_dbxsharing = new de.donmanfred.dbxv2.sharing.DbxUserSharingRequestsWrapper();
_dbxusers = new de.donmanfred.dbxv2.users.DbxUserUsersRequestsWrapper();
_phid = new anywheresoftware.b4a.phone.Phone.PhoneId();
_phonevib = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_viblen = (int)(40);
_pointsactive = anywheresoftware.b4a.keywords.Common.True;
_upimage = "";
_oktopost = anywheresoftware.b4a.keywords.Common.False;
_dboxkey = "DROPBOX_APP_KEY";
_newvehicleadded = anywheresoftware.b4a.keywords.Common.False;
_exittimer1 = new anywheresoftware.b4a.objects.Timer();
_exittimer1_tick_duration = (int)(2000);
return "";
}
public static String  _settings_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._settingsact.getObject()));
return "";
}
public static String  _splash_complete() throws Exception{
return "";
}
/**
 * Shows the subscription dialog sliding in from the bottom and waits for its "complete" event. The
 * "6 Month" and "12 Month" buttons request the matching subscription payment, and "No Thanks" does
 * nothing.
 */
public static void  _subscribe() throws Exception{
ResumableSub_subscribe rsub = new ResumableSub_subscribe(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_subscribe extends BA.ResumableSub {
public ResumableSub_subscribe(main parent) {
this.parent = parent;
}
main parent;
Object _rs = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
                return;

            case 0:
                parent.mostCurrent._dialog._title = "Subscription NOT Active.";
                // The three texts are the positive, negative and cancel buttons, so "6 Month"
                // returns -1 and "12 Month" returns -3.
                _rs = parent.mostCurrent._dialog._show("LARA is Subscription Software Only.\n6 months gives 7 days free trial\n12 months gives 14 days free trial","6 Month","No Thanks","12 Month");
                _animatedialog(parent.mostCurrent._dialog,"bottom");
                // The dialog's return value is passed as the sender, so only this dialog's
                // "complete" event resumes the sub, in state 7.
                anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _rs);
                this.state = 7;
                return;
            case 7:
                this.state = 1;
                _result = (Integer) result[0];
                break;
            case 1:
                this.state = 6;
                // -1 is the "6 Month" button, -3 the "12 Month" button
                if (_result==-1) { 
                    this.state = 3;
                }else if(_result==-3) { 
                    this.state = 5;
                }
                break;
            case 3:
                this.state = 6;
                parent.mostCurrent._starter._submanager.RequestPayment(processBA,"laraplus6mth","subs",parent.mostCurrent._starter._payload);
                break;
            case 5:
                this.state = 6;
                parent.mostCurrent._starter._submanager.RequestPayment(processBA,"laraplus2018","subs",parent.mostCurrent._starter._payload);
                break;
            case 6:
                this.state = -1;
                break;
            default:
                break;
            }
        }
    }
}
public static void  _complete(int _result) throws Exception{
}
/**
 * Shows the keyway search template in the dialog. Only a POSITIVE result copies the selected
 * keyway to the button, which replaces the placeholder that blocks the create-vehicle validation.
 */
public static void  _swiftkeyway_click() throws Exception{
ResumableSub_SwiftKeyway_Click rsub = new ResumableSub_SwiftKeyway_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_SwiftKeyway_Click extends BA.ResumableSub {
public ResumableSub_SwiftKeyway_Click(main parent) {
this.parent = parent;
}
main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
                return;

            case 0:
                anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._dialog._showtemplate(parent.mostCurrent._searchtemplate,"","","CANCEL")));
                this.state = 5;
                return;
            case 5:
                this.state = 1;
                _result = (Integer) result[0];
                break;
            case 1:
                this.state = 4;
                if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
                    this.state = 3;
                }
                break;
            case 3:
                this.state = 4;
                parent.mostCurrent._swiftkeyway._xlbl.setText(BA.ObjectToCharSequence(parent.mostCurrent._searchtemplate._selecteditem));
                break;
            case 4:
                this.state = -1;
                break;
            default:
                break;
            }
        }
    }
}
/**
 * Works like the keyway picker, with the make template filled by `_loadmakes`.
 */
public static void  _swiftmake_click() throws Exception{
ResumableSub_SwiftMake_Click rsub = new ResumableSub_SwiftMake_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_SwiftMake_Click extends BA.ResumableSub {
public ResumableSub_SwiftMake_Click(main parent) {
this.parent = parent;
}
main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
                return;

            case 0:
                anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._dialog._showtemplate(parent.mostCurrent._searchtempmake,"","","CANCEL")));
                this.state = 5;
                return;
            case 5:
                this.state = 1;
                _result = (Integer) result[0];
                break;
            case 1:
                this.state = 4;
                if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
                    this.state = 3;
                }
                break;
            case 3:
                this.state = 4;
                parent.mostCurrent._swiftmake._xlbl.setText(BA.ObjectToCharSequence(parent.mostCurrent._searchtempmake._selecteditem));
                break;
            case 4:
                this.state = -1;
                break;
            default:
                break;
            }
        }
    }
}
/**
 * Hides the menu and loads the registration number from the store when none is set. When the
 * routines module grants email permission, it sends a "getDBVer" request and shows the loading
 * indicator. It sends the status update on every call, and both replies arrive in `_jobdone`.
 */
public static String  _updatedb_click() throws Exception{
httpjob _j = null;
_j = new httpjob();
mostCurrent._larasm.HideMenus();
if (_thisid.equals("")) { 
_thisid = BA.ObjectToString(mostCurrent._starter._kvs._getencryptedobject("RegNumber","KVS_PASSWORD"));
 };
if (mostCurrent._routines._getemailperm(mostCurrent.activityBA)) { 
_j._initialize(processBA,"getDBVer",main.getObject());
_j._download2("https://www.lara-server.example/codes.php",new String[]{"Action","DataVer2","Mail","","ID",_thisid});
mostCurrent._b4xloadingindicator1._show();
 };
_updatestatus();
return "";
}
/**
 * Reports user, subscription state and "appVersion-dbVersion" to the server.
 * `ResumableSub_JobDone` takes no action for the "UpStatusJob" reply.
 */
public static String  _updatestatus() throws Exception{
httpjob _jo = null;
_jo = new httpjob();
_jo._initialize(processBA,"UpStatusJob",main.getObject());
_jo._download2("https://www.lara-server.example/getRemoteInfo.php",new String[]{"Action","updateSubs","User",mostCurrent._starter._usersname,"Subscribed",mostCurrent._routines._subscribed(mostCurrent.activityBA),"Version",mostCurrent._starter._myversion+"-"+BA.NumberToString(_dbversion)});
return "";
}
/**
 * Only the first candidate is used. After the fixes below it goes into the search field, which
 * triggers the search through `_etsearch_textchanged`.
 */
public static String  _voicerecog_result(boolean _success,anywheresoftware.b4a.objects.collections.List _data) throws Exception{
if (_success) { 
 // correct common misrecognitions of model names
if ((_data.Get((int)(0))).equals((Object)("cruise"))) { 
_data.Set((int)(0),(Object)("cruze"));
 };
if ((_data.Get((int)(0))).equals((Object)("Land Cruiser"))) { 
_data.Set((int)(0),(Object)("Landcruiser"));
 };
mostCurrent._etsearch._settext(BA.ObjectToString(_data.Get((int)(0))));
 };
return "";
}
/**
 * Returns the files in `_dirname` whose names end with any of the comma-separated extensions, each
 * trimmed; ".txt, .db" becomes ".txt" and ".db". A name is added once per extension it ends with.
 * An invalid directory shows a notice and returns an uninitialized list.
 */
public static anywheresoftware.b4a.objects.collections.List  _wildcardfileslist(String _dirname,String _extensions,boolean _sort,boolean _ascending) throws Exception{
anywheresoftware.b4a.objects.collections.List _files = null;
anywheresoftware.b4a.objects.collections.List _matches = null;
String[] _extlist = null;
int _i = 0;
int _j = 0;
String _filename = "";
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory("",_dirname)) { 
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(_dirname);
 // extensions are given as a comma separated list
_extlist = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_extensions);
_matches = new anywheresoftware.b4a.objects.collections.List();
_matches.Initialize();
{
final int step19 = 1;
final int limit19 = (int)(_files.getSize()-1);
for (_i = (int)(0) ; (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19))) {
{
final int step20 = 1;
final int limit20 = (int)(_extlist.length-1);
for (_j = (int)(0) ; (step20 > 0 && _j <= limit20) || (step20 < 0 && _j >= limit20); _j = ((int)(0 + _j + step20))) {
_filename = BA.ObjectToString(_files.Get(_i));
if (_filename.endsWith(_extlist[_j].trim())) { 
_matches.Add((Object)(_filename.trim()));
 };
 }
};
 }
};
if (_sort) { 
_matches.SortCaseInsensitive(_ascending);};
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("You must pass a valid Directory."),BA.ObjectToCharSequence("NOTICE"),processBA);
_matches = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null));
 };
return _matches;
}
/**
 * Every URL is reported as handled, so the web view never navigates itself. An https link opens in
 * an outside viewer, and any other link does nothing.
 */
public static boolean  _wvlinks_overrideurl(String _url) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
 // https links open in the external browser
if (_url.startsWith("https://")) { 
mostCurrent._wvlinks.StopLoading();
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW",_url);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * A second click on an open make collapses it. Any other click collapses the open row and builds a
 * fresh model list for this make from its vehicles and its crossovers, sorted by model. The new
 * list is put under the title, and the row is then expanded and scrolled into view.
 */
public static String  _zclv_vehicle_itemclick(int _index,Object _value) throws Exception{
_carmodel _car = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _crossovers = null;
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.ListViewWrapper _curlv = null;
mostCurrent._cars.Clear();
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = mostCurrent._zclv_vehicle._getpanel(_index);
// Tag True means the row is expanded.
if (_p.getTag().equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_collapseitem(_index);
_openitem = (int)(-1);
 }else {
if (_openitem>-1) { 
_collapseitem(_openitem);};
anywheresoftware.b4a.keywords.Common.LogImpl("03538955","Numb of views "+BA.NumberToString(_p.getNumberOfViews()),0);
_curlv = new anywheresoftware.b4a.objects.ListViewWrapper();
_curlv.Initialize(mostCurrent.activityBA,"curLV");
_curlv.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_curlv.getSingleLineLayout().Label.setTextSize((float)(14));
_curlv.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(40)));
// The make id comes from `_makelist` at the same index as the row.
mostCurrent._starter._cursvehicles.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Vehicles WHERE MakeID = '"+BA.ObjectToString(mostCurrent._makelist.GetValueAt(_index))+"' ORDER BY LOWER(Model)")));
if (mostCurrent._starter._cursvehicles.getRowCount()>0) { 
{
final int step16 = 1;
final int limit16 = (int)(mostCurrent._starter._cursvehicles.getRowCount()-1);
for (_i = (int)(0) ; (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16))) {
mostCurrent._starter._cursvehicles.setPosition(_i);
_car = new _carmodel();
_car.CID = mostCurrent._starter._cursvehicles.GetLong("VehicleID");
_car.CModel = mostCurrent._starter._cursvehicles.GetString("Model");
_car.CFrom = mostCurrent._starter._cursvehicles.GetString("From");
mostCurrent._cars.Add((Object)(_car));
 }
};
 };
 // crossovers add vehicles of other makes under this make
_crossovers = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_crossovers.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Crossovers WHERE MakeID = '"+BA.ObjectToString(mostCurrent._makelist.GetValueAt(_index))+"'")));
_crossovers.setPosition((int)(0));
if (_crossovers.getRowCount()>0) { 
{
final int step34 = 1;
final int limit34 = (int)(_crossovers.getRowCount()-1);
for (_i = (int)(0) ; (step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34); _i = ((int)(0 + _i + step34))) {
_crossovers.setPosition(_i);
mostCurrent._starter._cursvehicles.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Vehicles WHERE VehicleID = '"+BA.NumberToString(_crossovers.GetLong("VehicleID"))+"' ORDER BY LOWER(Model)")));
if (mostCurrent._starter._cursvehicles.getRowCount()>0) { 
mostCurrent._starter._cursvehicles.setPosition((int)(0));
_car = new _carmodel();
_car.CID = mostCurrent._starter._cursvehicles.GetLong("VehicleID");
// A crossover without an AltModel shows the vehicle's own Model text.
if (_crossovers.GetString("AltModel")== null) { 
_car.CModel = mostCurrent._starter._cursvehicles.GetString("Model");
 }else {
_car.CModel = _crossovers.GetString("AltModel");
 };
_car.CFrom = mostCurrent._starter._cursvehicles.GetString("From");
mostCurrent._cars.Add((Object)(_car));
 };
 }
};
 };
// The later sort on CModel sets the final order that the rows and `_curlv_itemclick` rely on.
mostCurrent._cars.SortTypeCaseInsensitive("CFrom",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cars.SortTypeCaseInsensitive("CModel",anywheresoftware.b4a.keywords.Common.True);
{
final int step59 = 1;
final int limit59 = (int)(mostCurrent._cars.getSize()-1);
for (_i = (int)(0) ; (step59 > 0 && _i <= limit59) || (step59 < 0 && _i >= limit59); _i = ((int)(0 + _i + step59))) {
_car = new _carmodel();
_car = (_carmodel)(mostCurrent._cars.Get(_i));
_curlv.AddSingleLine(BA.ObjectToCharSequence(_car.CModel));
 }
};
_crossovers.Close();
// Each model line gets 42 dip, plus room for the collapsed title. For example, 5 models give 5 ×
// 42 = 210 dip + 60 dip = 270 dip.
_expandedheight = (int)(_curlv.getSize()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(42))+_collapsedheight);
anywheresoftware.b4a.keywords.Common.LogImpl("03539012","Items before "+BA.NumberToString(_p.getNumberOfViews()),0);
// The list sits 5 dip in from the left and 5 dip below the title, is 10 dip narrower than the
// title, and is 50 dip shorter than the expanded height.
_p.AddView((android.view.View)(_curlv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(5)),(int)(mostCurrent._pnltitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(5))),(int)(mostCurrent._pnltitle.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10))),(int)(_expandedheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50))));
anywheresoftware.b4a.keywords.Common.LogImpl("03539014","Items after "+BA.NumberToString(_p.getNumberOfViews()),0);
_expanditem(_index);
_openitem = _index;
mostCurrent._zclv_vehicle._scrolltoitem(_index);
 };
return "";
}
}
