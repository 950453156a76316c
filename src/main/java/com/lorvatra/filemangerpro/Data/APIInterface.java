/*
 * Declares the single call that sends an account name and returns MoreAppList.
 */
package com.lorvatra.filemangerpro.Data;

import j.c_2;
import j.x.e_2;
import j.x.n;

public interface APIInterface {
   @e_2
   @n("console/api/api.php")
   c_2<MoreAppList> doGetAppList(@j.x.c_2("account_name") String accountName);

}
