/*
 * Request to inspect a backup, identified only by its URI string.
 */
package app.command

data class InspectBackupCommand(val uriString: String)
