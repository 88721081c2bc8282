/*
 * Reads one GraphQL JSON response from a BufferedSource into a ParsedResponse. parse walks the
 * top-level object by key. Data is read as a map and mapped by the DataAdapter inside a
 * ResponseContext, errors go through parseErrors and toResponse, extensions stay a raw map, and
 * other keys are skipped. The normalizer is prepared before reading and asked for record keys
 * afterwards.
 */
package app.graphql.parse;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.normalizer.ResponseNormalizer;

import json.JsonReaderException;
import json.JsonResponseReader;
import json.JsonWriterAdapter;

import mapping.DataAdapter;

import okio.BufferedSource;

import response.ParsedResponse;
import response.ResponseData;
import response.ResponseErrorMapper;
import response.ResponseFieldMapper;

public final class GraphQlResponseParser {
    final ResponseFieldMapper parserFactory;
    final DataAdapter dataMapper;
    final ResponseErrorMapper errorMapper;
    /**
     * Shared across calls: it is prepared at the start of each parse, placed in every
     * ResponseContext and asked for record keys at the end.
     */
    final ResponseNormalizer cacheFactory;

    public GraphQlResponseParser(ResponseFieldMapper responseFieldMapper, DataAdapter dataAdapter, ResponseErrorMapper responseErrorMapper, ResponseNormalizer responseNormalizer) {
        this.parserFactory = responseFieldMapper;
        this.dataMapper = dataAdapter;
        this.errorMapper = responseErrorMapper;
        this.cacheFactory = responseNormalizer;
    }

    /**
     * The message becomes the text, and is empty when absent or null. Locations become Location
     * values in list order. Other non-null entries go to the map, so null extras are dropped.
     * Example: {message: x, locations: [{line: 2, column: 5}], code: null} gives text x, one
     * Location(2, 5) and an empty map.
     */
    public static ResponseData toResponse(Map map) {
        ArrayList arrayList = new ArrayList();
        HashMap hashMap = new HashMap();
        String value = "";
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if ("message".equals(entry.getKey())) {
                Object value2 = entry.getValue();
                // A null message leaves the text empty.
                if (value2 == null) {
                    value = "";
                } else {
                    value = value2.toString();
                }
            } else if ("locations".equals(entry.getKey())) {
                // A null list adds nothing, and a null element still passes the Map cast and
                // yields Location(-1, -1).
                List list = (List) entry.getValue();
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        arrayList.add(parseLocation((Map) it.next()));
                    }
                }
            } else if (entry.getValue() != null) {
                hashMap.put(entry.getKey(), entry.getValue());
            }
        }
        return new ResponseData(value, arrayList, hashMap);
    }

    private static ResponseData.Location parseLocation(Map map) {
        // A missing line or column stays -1. A non-numeric value throws ClassCastException, and a
        // null value throws NullPointerException.
        long line = -1;
        long column = -1L;
        if (map != null) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if ("line".equals(entry.getKey())) {
                    line = ((Number) entry.getValue()).longValue();
                } else if ("column".equals(entry.getKey())) {
                    column = ((Number) entry.getValue()).longValue();
                }
            }
        }
        return new ResponseData.Location(line, column);
    }

    /**
     * Yields ResponseData values in array order; each element is read as a map and converted by
     * toResponse.
     */
    private List parseErrors(JsonResponseReader jsonResponseReader) throws EOFException, JsonReaderException {
        return jsonResponseReader.readList(true, new JsonResponseReader.ErrorArrayReader() {
            public ResponseData read(JsonResponseReader jsonResponseReader) throws EOFException, JsonReaderException {
                return (ResponseData) jsonResponseReader.readObject(true, new JsonResponseReader.ObjectReader() {
                    public ResponseData read(JsonResponseReader jsonResponseReader) throws EOFException, JsonReaderException {
                        return GraphQlResponseParser.toResponse(jsonResponseReader.readMap());
                    }
                });
            }
        });
    }

    public ParsedResponse parse(BufferedSource source) throws IOException {
        // Prepares the normalizer before any reading, since the data mapping below receives it and
        // its record keys are read afterwards.
        this.cacheFactory.normalize(this.parserFactory);
        ResponseFieldMapper.DataField dataField = null;
        JsonWriterAdapter jsonWriterAdapter = null;
        ParsedResponse parsedResponse;
        try {
            jsonWriterAdapter = new JsonWriterAdapter(source);
            jsonWriterAdapter.beginObject();
            JsonResponseReader jsonResponseReader = new JsonResponseReader(jsonWriterAdapter);
            List errors = null;
            Map extensions = null;
            // Keys may come in any order. Data, errors and extensions each stay null when absent,
            // and a repeated key keeps its last value.
            while (jsonResponseReader.hasNext()) {
                String name = jsonResponseReader.nextName();
                if ("data".equals(name)) {
                    dataField = (ResponseFieldMapper.DataField) jsonResponseReader.readObject(true, new JsonResponseReader.ObjectReader() {
                        public Object read(JsonResponseReader jsonResponseReader) throws EOFException, JsonReaderException {
                            Map map = jsonResponseReader.readMap();
                            // Each data read gets a new ErrorCollector, while the error mapper and
                            // normalizer are the parser's own shared instances.
                            reader.ResponseContext context = new reader.ResponseContext(GraphQlResponseParser.this.parserFactory.variables(), map, new collector.ErrorCollector(), GraphQlResponseParser.this.errorMapper, GraphQlResponseParser.this.cacheFactory);
                            DataAdapter dataAdapter = GraphQlResponseParser.this.dataMapper;
                            return dataAdapter.map(context);
                        }
                    });
                } else if ("errors".equals(name)) {
                    errors = parseErrors(jsonResponseReader);
                } else if ("extensions".equals(name)) {
                    extensions = (Map) jsonResponseReader.readObject(true, new JsonResponseReader.ObjectReader() {
                        public Map read(JsonResponseReader jsonResponseReader) throws EOFException, JsonReaderException {
                            return jsonResponseReader.readMap();
                        }
                    });
                } else {
                    jsonResponseReader.skipValue();
                }
            }
            jsonWriterAdapter.endObject();
            // wrapData receives null when no data key appeared, and record keys are read only now,
            // after the data mapping has run.
            parsedResponse = ParsedResponse.builder(this.parserFactory).data(this.parserFactory.wrapData(dataField)).errors(errors).recordKeys(this.cacheFactory.getRecordKeys()).extensions(extensions).build();
        } catch (Throwable th) {
            if (jsonWriterAdapter != null) {
                jsonWriterAdapter.close();
            }
            throw th;
        }
        jsonWriterAdapter.close();
        return parsedResponse;
    }
}
