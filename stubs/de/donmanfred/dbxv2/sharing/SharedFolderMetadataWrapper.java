/*
 * Stand-in for the dbxv2 library's wrapper of a shared folder's metadata (the real SDK class).
 */
package de.donmanfred.dbxv2.sharing;

import anywheresoftware.b4a.AbsObjectWrapper;

import com.dropbox.core.v2.sharing.SharedFolderMetadata;

public class SharedFolderMetadataWrapper extends AbsObjectWrapper<SharedFolderMetadata> {
}
