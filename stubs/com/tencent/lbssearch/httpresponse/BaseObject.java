// Stand-in for the Tencent search service: base type of every search reply.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
