package meeting.dajing.com.views;

public interface PageDecorationLastJudge {
    /**
     * Whether the item at pos is in the last column of its page.
     */
    boolean isLastColumn(int pos);

    /**
     * 某个位置的 Item 是否位于某一页的最后一行
     *
     * @param pos 某个位置
     * @return 是否
     */
    boolean isLastRow(int pos);

    /**
     * 某个位置的 Item 是否是某一页的最后一个
     *
     * @param pos 某个位置
     * @return 是否
     */
    boolean isPageLast(int pos);
}
