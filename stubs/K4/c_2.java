// Stands in for the ad library's ad-count comparison result (outside code, not served): a loaded
// count, b preloaded count, c which of the two leads (-1, 0 or 1).
package K4;

public class c_2 {
    public int a;
    public int b;
    public int c;
}
