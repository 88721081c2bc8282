/*
 * Adds a GraphQL Automatic Persisted Query step to an interceptor chain. Each request first goes
 * out as a rebuilt copy with changed options. A PersistedQueryNotFound error in the response
 * triggers a resend with two options switched on, and PersistedQueryNotSupported resends the
 * original request. Other responses go straight to the caller, and responses that arrive after
 * dispose are dropped.
 */
package network.apq;

import java.util.List;
import java.util.concurrent.Executor;

import n0.g_2;
import n0.o_2;

import p0.e_2;
import p0.i_2;

import network.apq.b_2;

public class PersistedQueryInterceptor implements b_2 {

  private final p0.c logger;
  private volatile boolean disposed;
  /**
   * When true, the first attempt always sets the option that the request otherwise copies from its
   * own field.
   */
  final boolean alwaysSendQuery;

  public PersistedQueryInterceptor(p0.c logger,
      boolean alwaysSendQuery) {
    this.logger = logger;
    this.alwaysSendQuery = alwaysSendQuery;
  }

  @Override public void a(b_2.c request, final InterceptorChain chain,
      final Executor dispatcher, final b_2.a_2 callback) {
    b_2.c apqRequest = request.b()
        .h(false)
        .a(true)
        .i(request.h || alwaysSendQuery)
        .b();
    chain.interceptAsync(apqRequest, dispatcher, new b_2.a_2() {
      @Override public void c(b_2.d_2 response) {
        if (PersistedQueryInterceptor.this.disposed) return;

        i_2<b_2.c> requestOptional = handleResponse(request, response);
        // If handleResponse yields a request to resend, it goes down the chain with the caller's
        // callback, so its result reaches the caller without passing through this handler again.
        if (requestOptional.f()) {
          chain.interceptAsync(requestOptional.e(), dispatcher, callback);
        } else {
          callback.c(response);
          callback.a();
        }
      }

      @Override public void b(v0.b_2 e) {
        callback.b(e);
      }

      @Override public void d(b_2.b_3 event) {
        callback.d(event);
      }

      // Completion of the first attempt is not forwarded. The response handler above signals
      // completion after passing the response on, and a retry reports its own.
      @Override public void a() {
        // no-op
      }
    });
  }

  i_2<b_2.c> handleResponse(final b_2.c request, b_2.d_2 response) {
    return response.b.c(new e_2<o_2, i_2<b_2.c>>() {
      @Override public i_2<b_2.c> apply(o_2 parsedResponse) {
        if (parsedResponse.e()) {
          if (hasNotFoundError(parsedResponse.c())) {
            logger.f(
                "GraphQL server couldn't find Automatic Persisted Query for operation name: "
                    + request.b.name().name() + " id: " + request.b.a()
            );
            return i_2.h(request.b().a(true).h(true).b());
          } else if (hasNotSupportedError(parsedResponse.c())) {
            logger.c("GraphQL server doesn't support Automatic Persisted Queries");
            return i_2.h(request);
          }
        }
        return i_2.a();
      }
    });
  }

  @Override public void dispose() {
    disposed = true;
  }

  boolean hasNotFoundError(List<g_2> errors) {
    for (g_2 error : errors) {
      // Matches each error's value without regard to case, and the first match returns.
      if ("PersistedQueryNotFound".equalsIgnoreCase(error.a())) {
        return true;
      }
    }
    return false;
  }

  boolean hasNotSupportedError(List<g_2> errors) {
    for (g_2 error : errors) {
      if ("PersistedQueryNotSupported".equalsIgnoreCase(error.a())) {
        return true;
      }
    }
    return false;
  }
}
