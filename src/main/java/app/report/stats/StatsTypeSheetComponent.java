package app.report.stats;

/**
 * The object returned by e() is cast to this type before injection.
 */
public interface StatsTypeSheetComponent {
	void injectStatsTypeSheet();
}
