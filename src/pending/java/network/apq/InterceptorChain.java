/*
 * Contract for the next step of interceptors, where interceptAsync passes a request on with an
 * executor and a callback.
 */
package network.apq;

import java.util.concurrent.Executor;

import network.apq.b_2;

public interface InterceptorChain {

  void interceptAsync(b_2.c request, Executor dispatcher,
      b_2.a_2 callback);

  void dispose();
}
