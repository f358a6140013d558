/*
 * Stand-in for the B4X HttpJob class (HttpUtils2): one HTTP request. Download is a GET,
 * Download2 a GET with the name/value pairs in the query; Username/Password add basic auth.
 * When it ends, JobDone(job) is raised on the target module (and resumes a Wait For on it).
 */
package lishi.assistand.tony.stewardgmail.com;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class httpjob {
	public BA ba;
	public String _jobname = "";
	public boolean _success;
	public String _username = "";
	public String _password = "";
	public Object _target;
	public String _url = "";
	public byte[] _response = new byte[0];

	public String _initialize(BA _ba, String _name, Object _targetmodule) {
		ba = _ba;
		_jobname = _name;
		_target = _targetmodule;
		return "";
	}

	public String _download(String _link) {
		_url = _link;
		httputils2service._submitjob(this);
		return "";
	}

	public String _download2(String _link, String[] _parameters) throws Exception {
		StringBuilder sb = new StringBuilder(_link);
		for (int i = 0; i + 1 < _parameters.length; i += 2) {
			sb.append(i == 0 ? "?" : "&");
			sb.append(URLEncoder.encode(_parameters[i], "UTF-8")).append('=').append(URLEncoder.encode(_parameters[i + 1], "UTF-8"));
		}
		return _download(sb.toString());
	}

	public String _getstring() {
		return new String(_response, StandardCharsets.UTF_8);
	}

	public File.InputStreamWrapper _getinputstream() {
		File.InputStreamWrapper in = new File.InputStreamWrapper();
		in.setObject(new ByteArrayInputStream(_response));
		return in;
	}

	public String _release() {
		_response = new byte[0];
		return "";
	}

	/** Called by httputils2service when the request has ended. */
	public void _complete(boolean success, byte[] body) throws Exception {
		_success = success;
		_response = body;
		// The target must be a module Class with a static processBA field, and JobDone is raised
		// at once through it, while B4X HttpJob uses CallSubDelayed2, which works on any target.
		BA target = (BA) ((Class<?>) _target).getField("processBA").get(null);
		target.raiseEvent(this, "jobdone", this);
	}
}
