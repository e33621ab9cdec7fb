// Stand-in for the in-app billing wrapper library's purchase listener (not served):
// a prices, c restored, d purchased.
package x8;

import java.util.List;
import java.util.Map;

public interface r_2 {

    void a(Map<String, ? extends List<j_2>> map);

    void c(k_2 purchase);

    void d(k_2 purchase);
}
