/*
 * Stand-in for the dbxv2 library's wrapper of a file's metadata (the real SDK class).
 */
package de.donmanfred.dbxv2.files;

import anywheresoftware.b4a.AbsObjectWrapper;

import com.dropbox.core.v2.files.FileMetadata;

public class FileMetadataWrapper extends AbsObjectWrapper<FileMetadata> {
}
