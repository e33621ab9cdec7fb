// Stand-in for the in-app billing wrapper library's subscription listener (not served):
// a prices, b restored, e purchased.
package x8;

import java.util.List;
import java.util.Map;

public interface s_2 {

    void a(Map<String, ? extends List<j_2>> map);

    void b(k_2 purchase);

    void e(k_2 purchase);
}
