package app.data;

import java.io.IOException;
import java.util.Map;

/** Runs an HTTP request with extra headers and returns the response. */
public interface NetworkHandler {
    l6.a_2 performRequest(l6.f_2 request, Map map) throws IOException;
}
