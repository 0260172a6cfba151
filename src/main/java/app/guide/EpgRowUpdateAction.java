package app.guide;

/**
 * Captures the timeline header arguments. invoke passes them through in order, with index as the
 * final int argument.
 */
public final class EpgRowUpdateAction implements k8.e_2 {
    public final long startTime;
    public final long endTime;
    public final float rowHeight;
    public final float hourWidth;
    public final float scrollX;
    public final float scrollY;
    public final long nowTime;
    public final z.o1_2 layoutState;
    public final int index;
    public EpgRowUpdateAction(long startTime, long endTime, float rowHeight, float hourWidth, float scrollX, float scrollY, long nowTime, z.o1_2 layoutState, int index) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.rowHeight = rowHeight;
        this.hourWidth = hourWidth;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
        this.nowTime = nowTime;
        this.layoutState = layoutState;
        this.index = index;
    }

    /**
     * The Integer argument only gets a getClass() call, so the call throws if it is null. Its
     * value is not used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.n_2 composer = (k0.n_2) obj;
        ((java.lang.Integer) obj2).getClass();
        app.guide.EpgComposablesKt.GuideTimelineHeader(this.startTime, this.endTime, this.rowHeight, this.hourWidth, this.scrollX, this.scrollY, this.nowTime, this.layoutState, composer, this.index);
        return V7.F_2.a;
    }
}
