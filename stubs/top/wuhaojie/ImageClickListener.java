/* Stand-in for NetView's click callback (top.wuhaojie, not served by Maven Central): the index of
 * the tapped entry. */
package top.wuhaojie;

public interface ImageClickListener {

    void imageClick(int position);
}
