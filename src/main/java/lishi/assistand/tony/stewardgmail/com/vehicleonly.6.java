package lishi.assistand.tony.stewardgmail.com;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class vehicleonly extends Activity implements B4AActivity {
    public static vehicleonly mostCurrent;
    public static BA processBA;
    BA activityBA;
    public WebViewWrapper _webobd = null;
    public WebViewWrapper _webvehnote = null;
    public starter _starter = null;
    public routines _routines = null;

    // Loads the OBD/ECU location notes and, when online data is enabled, the user feedback for the current vehicle.
    public static class ResumableSub_loadOBD extends BA.ResumableSub {
        int limit29;
        int step29;
        String _note = "";
        String _obddata = "";
        boolean _connected = false;
        httpjob _j = null;
        String _res = "";
        int _pos = 0;
        int _neg = 0;
        JSONParser _parser = null;
        List _listoffeedback = null;
        int _colourloop = 0;
        String _mycolour = "";
        int _i = 0;
        Map _retcode = null;
        vehicleonly parent;

        public ResumableSub_loadOBD(vehicleonly parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _note = "";
                        _obddata = "";
                        _obddata = "";
                        continue;
                    case 1:
                        state = 32;
                        if (starter._manager.GetBoolean("UseOLData")) {
                            state = 3;
                            continue;
                        }
                        state = 31;
                        continue;
                    case 3:
                        state = 4;
                        vehicleonly.mostCurrent._webobd.LoadHtml("<h2>Checking for Feedback</h2><br>Please wait....");
                        Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
                        state = 33;
                        break;
                    case 4:
                        state = 29;
                        if (_connected) {
                            state = 6;
                            continue;
                        }
                        state = 28;
                        continue;
                    case 6:
                        {
                            state = 7;
                            _j = new httpjob();
                            _j._initialize(vehicleonly.processBA, "", vehicleonly.getObject());
                            String[] params = new String[4];
                            params[0] = "Action";
                            params[1] = "getOBDFeedback";
                            params[2] = "VehicleID";
                            params[3] = starter._cursvehicles.GetString("VehicleID");
                            _j._download2("https://api.vehicle-notes.example/getRemoteInfo.php", params);
                            Common.WaitFor("jobdone", vehicleonly.processBA, this, _j);
                            state = 34;
                            break;
                        }
                    case 7:
                        state = 26;
                        if (_j._success) {
                            state = 9;
                            continue;
                        }
                        state = 25;
                        continue;
                    case 9:
                        state = 10;
                        _res = "";
                        _pos = 0;
                        _neg = 0;
                        _pos = 0;
                        _neg = 0;
                        _parser = new JSONParser();
                        _res = _j._getstring();
                        Common.LogImpl("012320789", _res, -16776961);
                        _parser.Initialize(_res);
                        _listoffeedback = new List();
                        _listoffeedback = _parser.NextArray();
                        Common.LogImpl("012320793", "List size - " + BA.NumberToString(_listoffeedback.getSize()),
                                0);
                        _obddata = "<br><h2>User Feedback (" + BA.NumberToString(_listoffeedback.getSize())
                                + ")</h2>";
                        _colourloop = 0;
                        _mycolour = "";
                        _colourloop = 1;
                        continue;
                    case 10:
                        state = 23;
                        if (_listoffeedback.getSize() > 0) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        continue;
                    case 13:
                        state = 22;
                        step29 = 1;
                        limit29 = _listoffeedback.getSize() - 1;
                        _i = 0;
                        state = 35;
                        continue;
                    case 15:
                        state = 16;
                        _retcode = new Map();
                        _retcode.setObject((Map.MyMap) _listoffeedback.Get(_i));
                        _pos = (int) BA.ObjectToNumber(_retcode.Get("Positive"));
                        Common.LogImpl("012320803", "Pos - " + BA.ObjectToString(_retcode.Get("Positive")), 0);
                        _neg = (int) BA.ObjectToNumber(_retcode.Get("Negitive"));
                        Common.LogImpl("012320805", "neg - " + BA.ObjectToString(_retcode.Get("Negitive")), 0);
                        continue;
                    case 16:
                        // alternate the background colour of each feedback entry
                        state = 21;
                        if (_colourloop == 1) {
                            state = 18;
                            continue;
                        }
                        state = 20;
                        continue;
                    case 18:
                        state = 21;
                        _mycolour = "lavender";
                        _colourloop = 2;
                        continue;
                    case 20:
                        state = 21;
                        _colourloop = 1;
                        _mycolour = "lightcyan";
                        continue;
                    case 21:
                        state = 36;
                        _obddata = _obddata
                                + "<table style='text-align: left; width: 100%;' border='1' cellpadding='2' cellspacing='2'>";
                        _obddata = _obddata + "<tbody>";
                        _obddata = _obddata + "<tr>";
                        _obddata = _obddata + "<td bgcolor='" + _mycolour + "'>";
                        _obddata = _obddata + routines._createnotes(vehicleonly.mostCurrent.activityBA,
                                BA.ObjectToString(_retcode.Get("Feedback"))) + "<br>";
                        _obddata = _obddata
                                + "<table style='text-align: left; width: 100%;' border='0' cellpadding='2' cellspacing='2'>";
                        _obddata = _obddata + "<tbody>";
                        _obddata = _obddata + "<tr>";
                        _obddata = _obddata + "<td style='vertical-align: middle; text-align: center;'>("
                                + BA.NumberToString(_pos) + ") <a href='http://obd_a.com/"
                                + BA.ObjectToString(_retcode.Get("FeedbackID")) + "'>{^thumbup.gif,35^}</a></td>";
                        _obddata = _obddata + "<td style='vertical-align: middle; text-align: center;'>("
                                + BA.NumberToString(_neg) + ") <a href='http://obd_d.com/"
                                + BA.ObjectToString(_retcode.Get("FeedbackID")) + "'>{^thumbdown.gif,35^}</a></td>";
                        _obddata = _obddata + "</tr>";
                        _obddata = _obddata + "</tbody>";
                        _obddata = _obddata + "</table>";
                        _obddata = _obddata + "</td></tr>";
                        _obddata = _obddata + "</tbody>";
                        _obddata = _obddata + "</table><br>";
                        continue;
                    case 22:
                        state = 23;
                        continue;
                    case 23:
                        state = 26;
                        _obddata = routines._createnotes(vehicleonly.mostCurrent.activityBA, _obddata);
                        continue;
                    case 25:
                        state = 26;
                        _obddata = "<h2>User Feedback Unavailable at this time</h2>";
                        continue;
                    case 26:
                        state = 29;
                        continue;
                    case 28:
                        state = 29;
                        _obddata = "<h2>User Feedback Unavailable No internet</h2>";
                        continue;
                    case 29:
                        state = 32;
                        continue;
                    case 31:
                        state = 32;
                        _obddata = "<br><hr><h2>User Feedback Unavailable</h2>Go to Lara Settings to enable Internet data useage";
                        continue;
                    case 32:
                        state = -1;
                        _note = starter._cursvehicles.GetString("OBDECULocation");
                        _note = _note + "<br>";
                        _note = routines._createnotes(vehicleonly.mostCurrent.activityBA, _note);
                        vehicleonly.mostCurrent._webobd.LoadHtml(_note + _obddata);
                        _obddata = "";
                        _note = "";
                        continue;
                    case 33:
                        state = 4;
                        _connected = (Boolean) os[0];
                        continue;
                    case 34:
                        state = 7;
                        _j = (httpjob) os[0];
                        continue;
                    case 35:
                        state = 22;
                        if (step29 > 0 && _i <= limit29 || step29 < 0 && _i >= limit29) {
                            state = 15;
                        }
                        continue;
                    case 36:
                        state = 35;
                        _i = _i + step29;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    // Loads the vehicle info notes and, when online data is enabled, the user feedback for the current vehicle.
    public static class ResumableSub_loadInfo extends BA.ResumableSub {
        int limit29;
        int step29;
        String _note = "";
        String _infodata = "";
        boolean _connected = false;
        httpjob _j = null;
        String _res = "";
        int _pos = 0;
        int _neg = 0;
        JSONParser _parser = null;
        List _listoffeedback = null;
        int _colourloop = 0;
        String _mycolour = "";
        int _i = 0;
        Map _retcode = null;
        vehicleonly parent;

        public ResumableSub_loadInfo(vehicleonly parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _note = "";
                        _infodata = "";
                        _infodata = "";
                        continue;
                    case 1:
                        state = 32;
                        if (starter._manager.GetBoolean("UseOLData")) {
                            state = 3;
                            continue;
                        }
                        state = 31;
                        continue;
                    case 3:
                        state = 4;
                        vehicleonly.mostCurrent._webvehnote.LoadHtml("<h2>Checking for Feedback</h2><br>Please wait....");
                        Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
                        state = 33;
                        break;
                    case 4:
                        state = 29;
                        if (_connected) {
                            state = 6;
                            continue;
                        }
                        state = 28;
                        continue;
                    case 6:
                        {
                            state = 7;
                            _j = new httpjob();
                            _j._initialize(vehicleonly.processBA, "", vehicleonly.getObject());
                            String[] params = new String[4];
                            params[0] = "Action";
                            params[1] = "getInfoFeedback";
                            params[2] = "VehicleID";
                            params[3] = starter._cursvehicles.GetString("VehicleID");
                            _j._download2("https://api.vehicle-notes.example/getRemoteInfo.php", params);
                            Common.WaitFor("jobdone", vehicleonly.processBA, this, _j);
                            state = 34;
                            break;
                        }
                    case 7:
                        state = 26;
                        if (_j._success) {
                            state = 9;
                            continue;
                        }
                        state = 25;
                        continue;
                    case 9:
                        state = 10;
                        _res = "";
                        _pos = 0;
                        _neg = 0;
                        _pos = 0;
                        _neg = 0;
                        _parser = new JSONParser();
                        _res = _j._getstring();
                        Common.LogImpl("012255254", _res, -16776961);
                        _parser.Initialize(_res);
                        _listoffeedback = new List();
                        _listoffeedback = _parser.NextArray();
                        Common.LogImpl("012255258", "List size - " + BA.NumberToString(_listoffeedback.getSize()),
                                0);
                        _infodata = "<br><h2>User Feedback (" + BA.NumberToString(_listoffeedback.getSize())
                                + ")</h2>";
                        _colourloop = 0;
                        _mycolour = "";
                        _colourloop = 1;
                        continue;
                    case 10:
                        state = 23;
                        if (_listoffeedback.getSize() > 0) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        continue;
                    case 13:
                        state = 22;
                        step29 = 1;
                        limit29 = _listoffeedback.getSize() - 1;
                        _i = 0;
                        state = 35;
                        continue;
                    case 15:
                        state = 16;
                        _retcode = new Map();
                        _retcode.setObject((Map.MyMap) _listoffeedback.Get(_i));
                        _pos = (int) BA.ObjectToNumber(_retcode.Get("Positive"));
                        Common.LogImpl("012255268", "Pos - " + BA.ObjectToString(_retcode.Get("Positive")), 0);
                        _neg = (int) BA.ObjectToNumber(_retcode.Get("Negitive"));
                        Common.LogImpl("012255270", "neg - " + BA.ObjectToString(_retcode.Get("Negitive")), 0);
                        continue;
                    case 16:
                        // alternate the background colour of each feedback entry
                        state = 21;
                        if (_colourloop == 1) {
                            state = 18;
                            continue;
                        }
                        state = 20;
                        continue;
                    case 18:
                        state = 21;
                        _mycolour = "lavender";
                        _colourloop = 2;
                        continue;
                    case 20:
                        state = 21;
                        _colourloop = 1;
                        _mycolour = "lightcyan";
                        continue;
                    case 21:
                        state = 36;
                        _infodata = _infodata
                                + "<table style='text-align: left; width: 100%;' border='1' cellpadding='2' cellspacing='2'>";
                        _infodata = _infodata + "<tbody>";
                        _infodata = _infodata + "<tr>";
                        _infodata = _infodata + "<td bgcolor='" + _mycolour + "'>";
                        _infodata = _infodata + routines._createnotes(vehicleonly.mostCurrent.activityBA,
                                BA.ObjectToString(_retcode.Get("Feedback"))) + "<br>";
                        _infodata = _infodata
                                + "<table style='text-align: left; width: 100%;' border='0' cellpadding='2' cellspacing='2'>";
                        _infodata = _infodata + "<tbody>";
                        _infodata = _infodata + "<tr>";
                        _infodata = _infodata + "<td style='vertical-align: middle; text-align: center;'>("
                                + BA.NumberToString(_pos) + ") <a href='http://info_a.com/"
                                + BA.ObjectToString(_retcode.Get("FeedbackID")) + "'>{^thumbup.gif,35^}</a></td>";
                        _infodata = _infodata + "<td style='vertical-align: middle; text-align: center;'>("
                                + BA.NumberToString(_neg) + ") <a href='http://info_d.com/"
                                + BA.ObjectToString(_retcode.Get("FeedbackID")) + "'>{^thumbdown.gif,35^}</a></td>";
                        _infodata = _infodata + "</tr>";
                        _infodata = _infodata + "</tbody>";
                        _infodata = _infodata + "</table>";
                        _infodata = _infodata + "</td></tr>";
                        _infodata = _infodata + "</tbody>";
                        _infodata = _infodata + "</table><br>";
                        continue;
                    case 22:
                        state = 23;
                        continue;
                    case 23:
                        state = 26;
                        _infodata = routines._createnotes(vehicleonly.mostCurrent.activityBA, _infodata);
                        continue;
                    case 25:
                        state = 26;
                        _infodata = "<h2>User Feedback Unavailable at this time</h2>";
                        continue;
                    case 26:
                        state = 29;
                        continue;
                    case 28:
                        state = 29;
                        _infodata = "<h2>User Feedback Unavailable No internet</h2>";
                        continue;
                    case 29:
                        state = 32;
                        continue;
                    case 31:
                        state = 32;
                        _infodata = "<br><hr><h2>User Feedback Unavailable</h2>Go to Lara Settings to enable Internet data useage";
                        continue;
                    case 32:
                        state = -1;
                        _note = starter._cursvehicles.GetString("Info");
                        _note = _note + "<br>";
                        _note = routines._createnotes(vehicleonly.mostCurrent.activityBA, _note);
                        vehicleonly.mostCurrent._webvehnote.LoadHtml(_note + _infodata);
                        _infodata = "";
                        _note = "";
                        continue;
                    case 33:
                        state = 4;
                        _connected = (Boolean) os[0];
                        continue;
                    case 34:
                        state = 7;
                        _j = (httpjob) os[0];
                        continue;
                    case 35:
                        state = 22;
                        if (step29 > 0 && _i <= limit29 || step29 < 0 && _i >= limit29) {
                            state = 15;
                        }
                        continue;
                    case 36:
                        state = 35;
                        _i = _i + step29;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }
}
