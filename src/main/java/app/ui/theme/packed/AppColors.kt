package app.ui.theme.packed

/**
 * The app's colours ([app.ui.theme.AppColors]) packed in longs, as compiled Java reads them as fields
 * (app/ui/player's EpisodeItem and SeasonItem): a Color can't be a Java field, and its getters' JVM names hold a '-'.
 */
object AppColors {
    @JvmField val Shadow: Long = app.ui.theme.AppColors.Shadow.value.toLong()
    @JvmField val Graphite: Long = app.ui.theme.AppColors.Graphite.value.toLong()
    @JvmField val Slate: Long = app.ui.theme.AppColors.Slate.value.toLong()
    @JvmField val Indigo: Long = app.ui.theme.AppColors.Indigo.value.toLong()
    @JvmField val Smoke: Long = app.ui.theme.AppColors.Smoke.value.toLong()
    @JvmField val Lilac: Long = app.ui.theme.AppColors.Lilac.value.toLong()
    @JvmField val Azure: Long = app.ui.theme.AppColors.Azure.value.toLong()
    @JvmField val Amber: Long = app.ui.theme.AppColors.Amber.value.toLong()
    @JvmField val Coral: Long = app.ui.theme.AppColors.Coral.value.toLong()
    @JvmField val Rose: Long = app.ui.theme.AppColors.Rose.value.toLong()
    @JvmField val highlight: Long = app.ui.theme.AppColors.highlight.value.toLong()
    @JvmField val cardBackground: Long = app.ui.theme.AppColors.cardBackground.value.toLong()
    @JvmField val myTeamText: Long = app.ui.theme.AppColors.myTeamText.value.toLong()
    @JvmField val opponentText: Long = app.ui.theme.AppColors.opponentText.value.toLong()
    @JvmField val myTeamDelta: Long = app.ui.theme.AppColors.myTeamDelta.value.toLong()
    @JvmField val opponentDelta: Long = app.ui.theme.AppColors.opponentDelta.value.toLong()
}
