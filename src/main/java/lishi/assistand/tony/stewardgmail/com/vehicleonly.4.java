package lishi.assistand.tony.stewardgmail.com;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SlidingMenuWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

/**
 * Activity whose event handlers are static and reach the views through mostCurrent, so they act on
 * the instance that is currently shown.
 */
public class vehicleonly extends Activity implements B4AActivity {
    public static vehicleonly mostCurrent;
    public static BA processBA;
    public static boolean _changed = false;
    /**
     * Last menu value chosen; _loadsheet replays it, so whatever is stored here runs again on
     * every reload.
     */
    public static int _currmenu = 0;
    public static String _temp = "";
    ActivityWrapper _activity;
    public LabelWrapper _vehiclelabel = null;
    public List _menuitems = null;
    public SlidingMenuWrapper _larasm = null;
    public ButtonWrapper _btnread = null;
    public WebViewWrapper _wvchips = null;
    public main _main = null;
    public keyview _keyview = null;
    public pin _pin = null;
    public tris _tris = null;
    public tools2 _tools2 = null;
    public starter _starter = null;
    public dtc _dtc = null;

    /**
     * The feedback panel opens only when the UseOLData setting is on; otherwise the user just gets
     * a toast and no view changes.
     */
    public static String _leavetransfeedback_click() throws Exception {
        // Feedback needs internet access, which the user must allow in the settings
        if (starter._manager.GetBoolean("UseOLData")) {
            mostCurrent._btncart.setVisible(false);
            mostCurrent._btnaddimage.setVisible(true);
            mostCurrent._transfeedbackpanel.setVisible(true);
            mostCurrent._leavetransfeedback.setVisible(false);
            mostCurrent._btntimertransponder.setVisible(false);
            mostCurrent._btnvintransponder.setVisible(false);
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence("Go to Lara Settings to approve Internet data useage"),
                    true);
        }
        return "";
    }

    public static String _lhmenuicon_click() throws Exception {
        mostCurrent._larasm.ShowMenu();
        return "";
    }

    public static void _loadinfo() throws Exception {
        new ResumableSub_loadInfo(null).resume(processBA, null);
    }

    public static void _loadobd() throws Exception {
        new ResumableSub_loadOBD(null).resume(processBA, null);
    }

    public static void _loadparts() throws Exception {
        new ResumableSub_loadParts(null).resume(processBA, null);
    }

    public static void _loadremote() throws Exception {
        new ResumableSub_loadRemote(null).resume(processBA, null);
    }

    /**
     * Loads the row for the current model, rebuilds the menu and then re-runs the last chosen menu
     * entry.
     */
    public static String _loadsheet() throws Exception {
        _temp = "";
        _temp = "SELECT * FROM Vehicles WHERE Model = ?";
        starter._cursor1.setObject(main._sql1.ExecQuery2(_temp, new String[]{starter._currentvehicle}));
        starter._cursor1.setPosition(0);
        _createmenu();
        _lvlmenu_itemclick(1, _currmenu);
        return "";
    }

    public static void _loadtransponder() throws Exception {
        new ResumableSub_loadTransponder(null).resume(processBA, null);
    }

    /**
     * Handles a menu pick; the value, not the position, decides the action, and the menus are
     * hidden afterwards in every case.
     */
    public static String _lvlmenu_itemclick(int position, Object value) throws Exception {
        _createmenu();
        _currmenu = (int) BA.ObjectToNumber(value);
        mostCurrent._btnread.setVisible(false);
        // Maps value 7 to case 0, 9 to case 1 and 10 to case 2; any other value returns -1 and
        // falls to default.
        switch (BA.switchObjectToInt(value, 7, 9, 10)) {
            case 0:
                {
                    // Resetting to 1, which matches no case, stops a later _loadsheet from
                    // reopening this screen on every reload.
                    _currmenu = 1;
                    Common.StartActivity(processBA, dtc.getObject());
                    break;
                }
            case 1:
                {
                    _ettoolsave();
                    if (starter._currentmake.equals("Toyota")) {
                        Common.StartActivity(processBA, tris.getObject());
                        break;
                    }
                    // Nissan and Chrysler both go to the pin screen; any other make besides Toyota
                    // opens nothing.
                    if (!starter._currentmake.equals("Nissan")) {
                        if (!starter._currentmake.equals("Chrysler")) {
                            break;
                        }
                    }
                    Common.StartActivity(processBA, pin.getObject());
                    break;
                }
            case 2:
                {
                    _ettoolsave();
                    // The chart is shown only if the asset exists, and the web view is stretched
                    // to cover the whole activity.
                    if (File.Exists(File.getDirAssets(), "chips.html")) {
                        String html = File.GetText(File.getDirAssets(), "chips.html");
                        mostCurrent._vehiclelabel.setText(BA.ObjectToCharSequence("Transponder Conversion Chart"));
                        mostCurrent._wvchips.LoadHtml(html);
                        mostCurrent._wvchips.SetLayout(0, 0, mostCurrent._activity.getWidth(),
                                mostCurrent._activity.getHeight());
                        mostCurrent._wvchips.setVisible(true);
                    }
                    break;
                }
            default:
                break;
        }
        // Entries after the fixed menu items are tools: "<type> <tool id>"
        if (BA.ObjectToNumber(value) > 11.0) {
            // The value doubles as an index into _menuitems, so menu values above 11 must line up
            // with list positions.
            String menuText = BA.ObjectToString(mostCurrent._menuitems.Get((int) BA.ObjectToNumber(value)));
            String toolType = BA.ObjectToString(menuText.charAt(0));
            // For example, "3 AB12" gives type "3" and tool id "AB12"; the character at index 1 is
            // skipped as a separator.
            starter._currenttool = menuText.substring(2);
            _currmenu = 1;
            starter._cursor1.setObject(main._sql1.ExecQuery2("SELECT * FROM Tool WHERE ToolID = ? AND ToolType = ?",
                    new String[]{starter._currenttool, toolType}));
            if (starter._cursor1.getRowCount() > 0) {
                starter._cursor1.setPosition(0);
                // Parsing through double accepts both "3" and "3.0" before truncating to int.
                tools2._tooltype = (int) Double.parseDouble(starter._cursor1.GetString("ToolType"));
                // The key view opens only when a matching tool row exists; if there is none,
                // nothing happens.
                Common.StartActivity(processBA, keyview.getObject());
            }
        }
        mostCurrent._larasm.HideMenus();
        return "";
    }

    public static String _mnu_click() throws Exception {
        // The tab is chosen by the sender's text, so captions must match these strings exactly;
        // the list position is the tab index.
        switch (BA.switchObjectToInt(BA.ObjectToString(Common.Sender(mostCurrent.activityBA)), "General Info",
                "Transponder", "Remote", "OBD", "Locks", "User Notes")) {
            case 0:
                mostCurrent._tabstrip1.ScrollTo(0, true);
                break;
            case 1:
                mostCurrent._tabstrip1.ScrollTo(1, true);
                break;
            case 2:
                mostCurrent._tabstrip1.ScrollTo(2, true);
                break;
            case 3:
                mostCurrent._tabstrip1.ScrollTo(3, true);
                break;
            case 4:
                mostCurrent._tabstrip1.ScrollTo(4, true);
                break;
            case 5:
                mostCurrent._tabstrip1.ScrollTo(5, true);
                break;
            default:
                break;
        }
        return "";
    }

    public static String _print_finish() throws Exception {
        Common.LogImpl("011927553", "Page printed", 0);
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _rebtnclick_click() throws Exception {
        ButtonWrapper button = new ButtonWrapper();
        button.setObject((Button) Common.Sender(mostCurrent.activityBA));
        // Matches the sender against each button wrapper; the case number is its position in this
        // list.
        switch (BA.switchObjectToInt(button, mostCurrent._btnh1, mostCurrent._btnh2, mostCurrent._btnb,
                mostCurrent._btni, mostCurrent._btnundo, mostCurrent._btnaleft, mostCurrent._btnacentre,
                mostCurrent._btnlist, mostCurrent._btnnumlist, mostCurrent._btnsave)) {
            case 0:
                mostCurrent._riched.setHeading(1);
                break;
            case 1:
                mostCurrent._riched.setHeading(2);
                break;
            case 2:
                mostCurrent._riched.setBold();
                break;
            case 3:
                mostCurrent._riched.setItalic();
                break;
            case 4:
                mostCurrent._riched.undo();
                break;
            case 5:
                mostCurrent._riched.setAlignLeft();
                break;
            case 6:
                mostCurrent._riched.setAlignCenter();
                break;
            case 7:
                mostCurrent._riched.setBullets();
                break;
            case 8:
                mostCurrent._riched.setNumbers();
                break;
            case 9:
                {
                    _ettoolsave();
                    break;
                }
            default:
                break;
        }
        return "";
    }

    public static String _riched_textchanged(String text) throws Exception {
        // Marks the notes as edited; it is set on any text change, even one that leaves the text
        // the same.
        _changed = true;
        return "";
    }

    public static String _softwaretext_focuschanged(boolean hasFocus) throws Exception {
        if (hasFocus) {
            mostCurrent._kdpanel.setTop(0);
        } else {
            // Without focus, the panel sits 2 dip below the bottom of the remote list.
            mostCurrent._kdpanel.setTop(mostCurrent._kdremotelist.getTop() + mostCurrent._kdremotelist.getHeight()
                    + Common.DipToCurrent(2));
        }
        return "";
    }

    public static String _softwaretext_textchanged(String oldText, String newText) throws Exception {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        // The table is cleared first so that each keystroke shows only the new matches.
        mostCurrent._keydiytable._clearall();
        // The text is wrapped in % for a substring match on either column; any % or _ that the
        // user types also acts as a LIKE wildcard.
        cursor.setObject(main._sql1.ExecQuery2("SELECT * FROM KeyDIY WHERE partNo LIKE ? OR fccid LIKE ?",
                new String[]{"%" + newText + "%", "%" + newText + "%"}));
        if (cursor.getRowCount() > 0) {
            int lastRow = cursor.getRowCount() - 1;
            for (int row = 0; row <= lastRow; row++) {
                cursor.setPosition(row);
                mostCurrent._keydiytable._addrow(new String[]{cursor.GetString("ID"), cursor.GetString("partNo"),
                        cursor.GetString("frequency"), cursor.GetString("fccid")});
            }
            // The ID column gets width 0 so it stays hidden; 65 + 10 + 25 fills 100% of the width.
            mostCurrent._keydiytable._setcolumnswidths(new int[]{0, Common.PerXToCurrent(65.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(25.0F, mostCurrent.activityBA)});
        }
        return "";
    }

    public static String _tabstrip1_pageselected(int position) throws Exception {
        Common.LogImpl("011272193", "Current page: " + Common.SmartStringFormatter("", position), 0);
        routines._writelog(mostCurrent.activityBA, "Current page: " + Common.SmartStringFormatter("", position));
        // Pending edits are saved before the new page is shown.
        _ettoolsave();
        // Highlight the selected tab label
        LabelWrapper label = new LabelWrapper();
        BA.IterableList labels = _getalltablabels(mostCurrent._tabstrip1);
        int size = labels.getSize();
        int labelIndex = 0;
        for (int index = 0; index < size; index++) {
            label.setObject((TextView) labels.Get(index));
            if (labelIndex == position) {
                label.setTextColor(Colors.Blue);
            } else {
                label.setTextColor(Colors.Red);
            }
            labelIndex++;
        }
        return "";
    }

    public static void _transfbdone_click() throws Exception {
        new ResumableSub_TransFBDone_Click(null).resume(processBA, null);
    }

    /**
     * Always returns true, so the WebView never loads a URL itself. The checks below are not
     * exclusive, so a URL that matches several prefixes runs every matching branch.
     */
    public static boolean _wv1_overrideurl(String url) throws Exception {
        Phone.Email email = new Phone.Email();
        WebViewWrapper webView = new WebViewWrapper();
        webView.setObject((WebView) Common.Sender(mostCurrent.activityBA));
        if (url.equals("mailto:tips@contact.example")) {
            webView.StopLoading();
            email.To.Add("tips@contact.example");
            email.Subject = "New tip/correction for " + starter._currenttool;
            Common.StartActivity(processBA, email.GetIntent());
        }
        if (url.startsWith("mailto:contributor")) {
            webView.StopLoading();
        }
        if (url.startsWith("https://www.facebook.com/ExampleKeyApp")) {
            IntentWrapper intent = new IntentWrapper();
            intent.Initialize("android.intent.action.VIEW", "http://www.facebook.com/ExampleKeyApp");
            webView.StopLoading();
            Common.StartActivity(processBA, intent.getObject());
        }
        if (url.startsWith("about:blank")) {
            // Value 3 matches no menu case and is not above 11, so this only rebuilds and hides
            // the menu.
            _lvlmenu_itemclick(1, 3);
        }
        // Code links carry the series and the table as the last two path parts
        if (url.startsWith("http://code.com")) {
            webView.StopLoading();
            int lastSlash = url.lastIndexOf("/");
            starter._codetable = url.substring(lastSlash + 1);
            url = url.substring(0, lastSlash);
            int previousSlash = url.lastIndexOf("/");
            starter._codeseries = url.substring(previousSlash + 1);
            Common.StartActivity(processBA, "CodeLookup");
        }
        // Rating links: "<section>_a" is a positive vote, anything else a negative one
        if (url.startsWith("http://remote")) {
            webView.StopLoading();
            mostCurrent._webremote.StopLoading();
            String entryId = url.substring(url.lastIndexOf("/") + 1);
            if (url.startsWith("http://remote_a")) {
                _addposremote(entryId);
            } else {
                _addnegremote(entryId);
            }
        }
        if (url.startsWith("http://parts")) {
            webView.StopLoading();
            mostCurrent._weblocks.StopLoading();
            String entryId = url.substring(url.lastIndexOf("/") + 1);
            if (url.startsWith("http://parts_a")) {
                _addposparts(entryId);
            } else {
                _addnegparts(entryId);
            }
        }
        if (url.startsWith("http://transponder")) {
            webView.StopLoading();
            mostCurrent._webremote.StopLoading();
            String entryId = url.substring(url.lastIndexOf("/") + 1);
            if (url.startsWith("http://transponder_a")) {
                _addpostransponder(entryId);
            } else {
                _addnegtransponder(entryId);
            }
        }
        if (url.startsWith("http://info")) {
            webView.StopLoading();
            mostCurrent._webremote.StopLoading();
            String entryId = url.substring(url.lastIndexOf("/") + 1);
            if (url.startsWith("http://info_a")) {
                _addposinfo(entryId);
            } else {
                _addneginfo(entryId);
            }
        }
        if (url.startsWith("http://obd")) {
            webView.StopLoading();
            mostCurrent._webobd.StopLoading();
            String entryId = url.substring(url.lastIndexOf("/") + 1);
            if (url.startsWith("http://obd_a")) {
                _addposobd(entryId);
            } else {
                _addnegobd(entryId);
            }
        }
        // Every https link, including the Facebook one above, is also handed to an external
        // viewer.
        if (url.startsWith("https://")) {
            webView.StopLoading();
            mostCurrent._webremote.StopLoading();
            IntentWrapper intent = new IntentWrapper();
            intent.Initialize("android.intent.action.VIEW", url);
            Common.StartActivity(processBA, intent.getObject());
        }
        if (url.startsWith("http://shop.example/")) {
            webView.StopLoading();
            mostCurrent._webremote.StopLoading();
            IntentWrapper intent = new IntentWrapper();
            intent.Initialize("android.intent.action.VIEW", url);
            Common.StartActivity(processBA, intent.getObject());
        }
        return true;
    }

    public static String _wv1_pagefinished(String url) throws Exception {
        if (url.equalsIgnoreCase("http://www.etis.ford.com/vehicleSelection.do")) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("Select 'Vehicle' Tab"), true);
        }
        // The progress dialog is hidden after every page, whatever its URL.
        Common.ProgressDialogHide();
        return "";
    }
}
