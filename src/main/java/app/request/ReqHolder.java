/*
 * Common put-and-take contract for the request queue and the request list.
 */
package app.request;

import com.oocourse.elevator1.PersonRequest;

public interface ReqHolder {
    void putRequest(PersonRequest personRequest);
    PersonRequest getRequest();
}
