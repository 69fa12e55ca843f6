// Stand-in for the Audience Network SDK (not served here): common type of the ad objects.
package com.facebook.ads;

public interface Ad {
}
