// Stand-in for the unserved Lyft SDK (com.lyft.networking.apiObjects): a ride's price estimate, in
// the field the app reads.
package com.lyft.networking.apiObjects;

public class CostEstimate {
    public int estimated_cost_cents_max;
}
