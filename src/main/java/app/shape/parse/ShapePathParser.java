/*
 * Reads one path object from reader into a start point, a closed flag and a list of segments. Each
 * segment is built from two control points and an end vertex. Vertex and tangent lists are read
 * through n_2.c at the given scale. The result is returned as a d6.k.
 */
package app.shape.parse;

import android.graphics.PointF;

import app.util.i1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapePathParser implements d0_2 {
    /**
     * Shared single instance; the class keeps no fields between calls.
     */
    public static final ShapePathParser INSTANCE = new ShapePathParser();
    public static final i1_2 PATH_KEYS = i1_2.I0("c", "v", "i", "o");

    @Override
    public Object a(h6.a_2 reader, float scale) {
        List<PointF> vertices = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed = false;

        if (reader.N() == 1) {
            reader.a();
        }
        reader.e();

        while (reader.t()) {
            // Cases 0 to 3 fill closed, vertices, inTangents and outTangents, in the same order as
            // PATH_KEYS. Any other key goes to the default branch.
            switch (reader.P(PATH_KEYS)) {
                case 0:
                    closed = reader.x();
                    break;
                case 1:
                    vertices = n_2.c(reader, scale);
                    break;
                case 2:
                    inTangents = n_2.c(reader, scale);
                    break;
                case 3:
                    outTangents = n_2.c(reader, scale);
                    break;
                default:
                    reader.Q();
                    reader.R();
            }
        }
        reader.o();

        if (reader.N() == 2) {
            reader.i();
        }

        // All three lists must have been read. If any key was absent, its list is null and an
        // IllegalArgumentException is thrown.
        if (vertices == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        // With no vertices, the path starts at (0, 0), is open even if closed was read as true,
        // and has no segments.
        if (vertices.isEmpty()) {
            return new d6.k(
                    new PointF(),
                    false,
                    Collections.emptyList()
            );
        }

        int size = vertices.size();

        PointF firstPoint = vertices.get(0);

        List<b6.a_2> curves = new ArrayList<>(size);

        // Segment i runs from vertex i-1 to vertex i. For example, three vertices give two
        // segments, using outTangents 0 and 1 and inTangents 1 and 2. Both tangent lists need at
        // least as many entries as vertices, or get throws IndexOutOfBoundsException.
        for (int i = 1; i < size; i++) {
            PointF vertex = vertices.get(i);
            PointF previousVertex = vertices.get(i - 1);

            PointF thisOutTangent = outTangents.get(i - 1);
            PointF thisInTangent = inTangents.get(i);

            PointF cp1 = i6.g_2.a(previousVertex, thisOutTangent);
            PointF cp2 = i6.g_2.a(vertex, thisInTangent);

            curves.add(new b6.a_2(cp1, cp2, vertex));
        }

        // For three vertices, this adds a third segment from vertex 2 back to vertex 0, using
        // outTangents 2 and inTangents 0. A single closed vertex gives one segment that ends where
        // it starts.
        if (closed) {
            // Closing segment from the last vertex back to the first one.
            PointF vertex = vertices.get(0);
            PointF previousVertex = vertices.get(size - 1);

            PointF thisOutTangent = outTangents.get(size - 1);
            PointF thisInTangent = inTangents.get(0);

            PointF cp1 = i6.g_2.a(previousVertex, thisOutTangent);
            PointF cp2 = i6.g_2.a(vertex, thisInTangent);

            curves.add(new b6.a_2(cp1, cp2, vertex));
        }

        return new d6.k(firstPoint, closed, curves);
    }
}
