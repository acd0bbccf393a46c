// Stand-in for the unserved Lyft SDK (com.lyft.networking.apiObjects): a ride's pickup time, in the
// field the app reads.
package com.lyft.networking.apiObjects;

public class Eta {
    public int eta_seconds;
}
