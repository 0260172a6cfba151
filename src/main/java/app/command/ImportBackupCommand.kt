/*
 * Holds the URI string of a backup to import together with the DefaultPlan to apply.
 */
package app.command

import app.plan.DefaultPlan

data class ImportBackupCommand(
    val uriString: String,
    val plan: DefaultPlan,
)
