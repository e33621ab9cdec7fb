// Stand-in for Facebook Audience Network's Ad (the served versions lack the calls the code makes).
package com.facebook.ads;

public interface Ad {
}
