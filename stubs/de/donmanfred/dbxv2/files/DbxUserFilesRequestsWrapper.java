/*
 * Replacement for the dbxv2 library's file requests, on the client's local folder: upload,
 * download and listFolder copy and list files there, then raise uploadfinished,
 * downloadfinished and listfolder as the library does. File metadata are the real SDK's classes.
 */
package de.donmanfred.dbxv2.files;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import com.dropbox.core.v2.files.FileMetadata;

import java.util.Arrays;
import java.util.Date;

public class DbxUserFilesRequestsWrapper extends AbsObjectWrapper<Object> {
	private BA ba;
	private String eventName;

	public void setEventname(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	private String name(String path) {
		return path.startsWith("/") ? path.substring(1) : path;
	}

	static FileMetadata metadata(java.io.File f) {
		// The id comes from the name's hash, the rev is a fixed value and the times are cut to
		// whole seconds, so none of these match what Dropbox would assign.
		return new FileMetadata(f.getName(), "id:" + Integer.toHexString(f.getName().hashCode()), new Date(f.lastModified() / 1000 * 1000),
				new Date(f.lastModified() / 1000 * 1000), "0123456789abcdef", f.length());
	}

	/**
	 * autorename and mute are not read.
	 */
	public void upload(String dir, String fileName, String path, boolean autorename, boolean mute) {
		FileMetadataWrapper m = new FileMetadataWrapper();
		String error = "";
		try {
			File.Copy(dir, fileName, ((java.io.File) getObject()).getPath(), name(path));
			m.setObject(metadata(new java.io.File((java.io.File) getObject(), name(path))));
		} catch (Exception e) {
			error = String.valueOf(e);
		}
		ba.raiseEventFromUI(this, eventName + "_uploadfinished", error.length() == 0, m, error);
	}

	public void download(String path, String dir, String fileName) {
		FileMetadataWrapper m = new FileMetadataWrapper();
		String error = "";
		try {
			File.Copy(((java.io.File) getObject()).getPath(), name(path), dir, fileName);
			m.setObject(metadata(new java.io.File((java.io.File) getObject(), name(path))));
		} catch (Exception e) {
			error = String.valueOf(e);
		}
		ba.raiseEventFromUI(this, eventName + "_downloadfinished", error.length() == 0, m, error);
	}

	/** Raises listfolder(success, List of Metadata, error) with the files of the folder, by name. */
	public void listFolder(BA ba, String path, boolean recursive, boolean includeMediaInfo, boolean includeDeleted,
			boolean includeHasExplicitSharedMembers, boolean includeMountedFolders) {
		// recursive and the include flags are not read, and folders are left out. A missing folder
		// still raises success with an empty list, where Dropbox would report an error.
		List l = new List();
		l.Initialize();
		java.io.File[] files = new java.io.File((java.io.File) getObject(), name(path)).listFiles();
		if (files != null) {
			Arrays.sort(files);
			for (java.io.File f : files)
				if (f.isFile())
					l.Add(metadata(f));
		}
		this.ba.raiseEventFromUI(this, eventName + "_listfolder", true, l, "");
	}
}
