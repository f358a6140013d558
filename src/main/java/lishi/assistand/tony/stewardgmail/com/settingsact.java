/*
 * Runs the settings screen on the B4A runtime, forwarding Android lifecycle, menu, key and
 * permission callbacks as named events through the static processBA. onCreate creates processBA
 * once per process and shows an empty BALayout. WaitForLayout waits for it to be measured and
 * calls afterFirstLayout, which builds activityBA, runs _globals, and raises activity_create and
 * activity_resume. _activity_create then fills the views from starter.manager and
 * starter.Manufacturers, and onPause raises activity_pause, whose handler writes changed values
 * back. The shared statics mostCurrent, isFirst, afterFirstLayout and previousOne decide which
 * instance may raise events, and the settings code reaches its views only through mostCurrent.
 */
package lishi.assistand.tony.stewardgmail.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class settingsact extends Activity implements B4AActivity{
	/**
	 * The current instance, which the settings code uses to reach its views. It is set in onCreate
	 * and onResume and cleared in onPause.
	 */
	public static settingsact mostCurrent;
	/**
	 * Static so that WaitForLayout sees it. It is false from onCreate until the first measured
	 * layout is handled.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process, and cleared right after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    public static WeakReference<Activity> previousOne;
    	/**
    	 * Cached subExists answers, where null means not yet looked up.
    	 */
    	Boolean onKeySubExist = null;
    	Boolean onKeyUpSubExist = null;
    /**
     * Finds the class named main in the app's package by reflection and runs its
     * initializeProcessGlobals. Any failure is rethrown unchecked, so creation does not go on.
     */
    public static void initializeProcessGlobals() {
    	try {
    		Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
			c.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
    	} catch (Exception e) {
    		throw new RuntimeException(e);
    	}
    }
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA. A later one finishes the
		// previous instance in previousOne if it is still alive and is not this instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "lishi.assistand.tony.stewardgmail.com", "lishi.assistand.tony.stewardgmail.com.settingsact");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (settingsact).");
				p.finish();
			}
		}
        // The screen stays marked paused, with no linked activity BA, until afterFirstLayout.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Setup continues in WaitForLayout, which is posted after 5 ms only when startFromActivity
		// returns true.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Retries every 5 ms while the layout width is 0, then pins the layout params to the measured
	 * size and calls afterFirstLayout once. It stops if no instance is current.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The list is created lazily, and a null list makes onCreateOptionsMenu show no menu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Does nothing for an instance that is no longer current. _globals must create the text,
	 * checkbox and spinner wrappers before activity_create loads SettingsLayout and fills them.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "lishi.assistand.tony.stewardgmail.com", "lishi.assistand.tony.stewardgmail.com.settingsact");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the static ViewWrapper id counter before the settings views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised on the first creation only, CREATE carries this module's
        // BA objects and wrapper, and the wrapper is then set up again.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "lishi.assistand.tony.stewardgmail.com.settingsact", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
     initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (settingsact) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Every later instance in the process passes false to activity_create, while
		// _activity_create fills the views either way.
		isFirst = false;
		// The resume is left to the newer instance if another one became current during
		// activity_create.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (settingsact) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu, present from API 11 and called by reflection, makes the menu be
        // built again. Errors are printed only.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button by reflection when activity_actionbarhomeclick
            // has a handler. Failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

		// A hook returning true takes over the menu, and a null item list returns false so that no
		// menu appears.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;		
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is SHOW_AS_ACTION_IF_ROOM, so addToBar items are shown on
				        // the action bar if they fit.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click event is the lowercased event name plus _click, so mnuAbout raises
			// mnuabout_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    } else {
        return super.onOptionsItemSelected(item); 
    }
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    
	    // The hook's answer is ignored, and true keeps the menu visible.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// Raises the click event with the item title as sender and marks the click handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return settingsact.class;
	}
	/**
	 * A keypress result of null or true consumes the key. For back, false finishes the screen,
	 * which goes through onPause and so through the saving in _activity_pause.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Hook first, then activity_keypress when that sub exists, and otherwise the default
    	// handling. On API 18 and later, back is consumed at once and its event is raised from a
    	// later post.
    	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
    		return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				if (hk.runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
    	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
    		return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// activity_keyup consumes the key on null or true, and on false Android handles it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that getIntent returns it from now on.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // If pause comes before afterFirstLayout, or to an instance that is no longer current, no
        // activity_pause is raised, so no settings are written.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (settingsact) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause, which runs _activity_pause and writes the changed settings, is raised
        // while mostCurrent still points here. That order is needed because the saving code reads
        // every view through mostCurrent, which is cleared just after.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A screen that is hidden but not finishing is kept weakly, so a new instance can finish
        // it in onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The first resume has no activityBA yet and is raised by afterFirstLayout, while later
        // ones are posted as a ResumeMessage.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		/**
		 * Raises activity_resume only if its activity is still current. A pause before it runs
		 * cancels the resume.
		 */
		public void run() {
			settingsact mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (settingsact) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // The hook gets the request and result codes but not the data intent.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult per permission, with granted true only when the result is
        // 0 (PERMISSION_GRANTED).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etusersname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etuserspassword = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbdbox = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbuseoldata = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbshowkeyblank = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnkeyblank = null;
/**
 * The code below reads starter's manager and Manufacturers through this field.
 */
public lishi.assistand.tony.stewardgmail.com.starter _starter = null;
/**
 * The settings screen of the preference keys that the other modules read through
 * starter.manager. Each view shows its key's stored value; the Keyblank list offers the Keyblanks
 * column names that main copied into starter.Manufacturers.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// _i is first the loop counter and is then reused for the index of the stored Keyblank.
int _i = 0;
 //BA.debugLine="Activity.LoadLayout(\"SettingsLayout\")";
mostCurrent._activity.LoadLayout("SettingsLayout",mostCurrent.activityBA);
 //BA.debugLine="Activity.Title = \"Settings\"";
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Settings"));
 //BA.debugLine="etUsersName.Text = starter.manager.GetString(\"Us";
mostCurrent._etusersname.setText(BA.ObjectToCharSequence(mostCurrent._starter._manager.GetString("UsersName")));
 //BA.debugLine="etUsersPassword.Text = starter.manager.GetString";
mostCurrent._etuserspassword.setText(BA.ObjectToCharSequence(mostCurrent._starter._manager.GetString("UsersPassword")));
 //BA.debugLine="etUsersPassword.PasswordMode = True";
mostCurrent._etuserspassword.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="cbDBox.Checked = starter.manager.GetBoolean(\"DBox";
mostCurrent._cbdbox.setChecked(mostCurrent._starter._manager.GetBoolean("DBox"));
 //BA.debugLine="cbUseOLData.Checked = starter.manager.GetBoolean(";
mostCurrent._cbuseoldata.setChecked(mostCurrent._starter._manager.GetBoolean("UseOLData"));
 //BA.debugLine="cbShowKeyblank.Checked = starter.manager.GetBool";
mostCurrent._cbshowkeyblank.setChecked(mostCurrent._starter._manager.GetBoolean("ShowKeyblank"));
 //BA.debugLine="For i = 0 To starter.Manufacturers.Length - 1";
{
// A counting loop with step 1. For a Manufacturers array of length 3, the limit is 2 and i takes
// 0, 1 and 2, while an empty array gives a limit of -1 and adds nothing.
final int step9 = 1;
final int limit9 = (int) (mostCurrent._starter._manufacturers.length-1);
// Only the step > 0 half of the condition can hold, because step9 is fixed at 1.
for (_i = (int) (0) ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9))  ) {
 //BA.debugLine="spnKeyblank.Add(starter.Manufacturers(i))";
mostCurrent._spnkeyblank.Add(mostCurrent._starter._manufacturers[_i]);
 }
};
 //BA.debugLine="i = spnKeyblank.IndexOf(starter.manager.GetStrin";
_i = mostCurrent._spnkeyblank.IndexOf(mostCurrent._starter._manager.GetString("Keyblank"));
 //BA.debugLine="If i > -1 Then spnKeyblank.SelectedIndex = i";
if (_i>-1) { 
// IndexOf gives -1 when the stored name is not in the list, and then the spinner's selection is
// left unchanged.
mostCurrent._spnkeyblank.setSelectedIndex(_i);};
// Every sub returns a string, and an empty one is returned here.
return "";
}
/**
 * The values are stored when the screen is left, and only where they differ from the stored
 * ones, so that the manager reports just the keys that changed. The Keyblank list shows its first
 * brand while none is stored, and that brand is then stored.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLine="If etUsersName.Text <> starter.manager.GetString(";
if ((mostCurrent._etusersname.getText()).equals(mostCurrent._starter._manager.GetString("UsersName")) == false) { 
// String.equals tests the text, and a null from GetString never equals it, so in that case the
// field's text is written.
mostCurrent._starter._manager.SetString("UsersName",mostCurrent._etusersname.getText());};
 //BA.debugLine="If etUsersPassword.Text <> starter.manager.GetStr";
if ((mostCurrent._etuserspassword.getText()).equals(mostCurrent._starter._manager.GetString("UsersPassword")) == false) { 
// The password follows the same rule: a store happens only when the text differs from the stored
// value.
mostCurrent._starter._manager.SetString("UsersPassword",mostCurrent._etuserspassword.getText());};
 //BA.debugLine="If cbDBox.Checked <> starter.manager.GetBoolean(";
if (mostCurrent._cbdbox.getChecked()!=mostCurrent._starter._manager.GetBoolean("DBox")) { 
// Checkbox states compare as plain booleans, so a box left as loaded writes nothing.
mostCurrent._starter._manager.SetBoolean("DBox",mostCurrent._cbdbox.getChecked());};
 //BA.debugLine="If cbUseOLData.Checked <> starter.manager.GetBool";
if (mostCurrent._cbuseoldata.getChecked()!=mostCurrent._starter._manager.GetBoolean("UseOLData")) { 
mostCurrent._starter._manager.SetBoolean("UseOLData",mostCurrent._cbuseoldata.getChecked());};
 //BA.debugLine="If cbShowKeyblank.Checked <> starter.manager.Get";
if (mostCurrent._cbshowkeyblank.getChecked()!=mostCurrent._starter._manager.GetBoolean("ShowKeyblank")) { 
// Like DBox and UseOLData, ShowKeyblank is written only when it has changed.
mostCurrent._starter._manager.SetBoolean("ShowKeyblank",mostCurrent._cbshowkeyblank.getChecked());};
 //BA.debugLine="If spnKeyblank.SelectedItem <> starter.manager.Ge";
if ((mostCurrent._spnkeyblank.getSelectedItem()).equals(mostCurrent._starter._manager.GetString("Keyblank")) == false) { 
// The selected brand is compared as text against the stored Keyblank. It is written only when it
// differs, for example after the user picks another brand.
mostCurrent._starter._manager.SetString("Keyblank",mostCurrent._spnkeyblank.getSelectedItem());};
return "";
}
/**
 * Creates every view wrapper that _activity_create and _activity_pause use. afterFirstLayout calls
 * it before activity_create.
 */
public static String  _globals() throws Exception{
 //BA.debugLine="Private etUsersName As EditText";
mostCurrent._etusersname = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLine="Private etUsersPassword As EditText";
mostCurrent._etuserspassword = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLine="Private cbDBox As CheckBox";
mostCurrent._cbdbox = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
 //BA.debugLine="Private cbUseOLData As CheckBox";
mostCurrent._cbuseoldata = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
 //BA.debugLine="Private cbShowKeyblank As CheckBox";
mostCurrent._cbshowkeyblank = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
 //BA.debugLine="Private spnKeyblank As Spinner";
mostCurrent._spnkeyblank = new anywheresoftware.b4a.objects.SpinnerWrapper();
return "";
}
/**
 * This screen has no process-level state, so it only returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
