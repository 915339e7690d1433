package apiserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's category tree (infra/net/api/CategoryApi): GET api/mocha/category/tree, the data set's categories
 * (categories.tsv) as a tree by their parent, each with its code, name, level (its depth, from 1) and children. The
 * tree's version is computed from the categories; a request whose "serial" is that version gets no items (the app
 * keeps the tree it has), any other serial or none the whole tree.
 */
final class CategoryApi implements ApiServer.Api {

    @Override
    public void register(ApiServer server) {
        DataSet data = server.data;
        server.get(ApiServer.API + "mocha/category/tree", request -> Response.json(tree(data, request)));
    }

    static Map<String, Object> tree(DataSet data, Request request) {
        int version = version(data);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("version", version);
        answer.put("items", String.valueOf(version).equals(request.param("serial")) ? null : children(data, "", 1));
        return answer;
    }

    static List<Map<String, Object>> children(DataSet data, String parent, int level) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (DataSet.Category c : data.categories.values()) {
            if (c.parent.equals(parent)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("code", c.id);
                item.put("name", c.name);
                item.put("level", String.valueOf(level));
                item.put("parentCode", parent.isEmpty() ? null : parent);
                List<Map<String, Object>> children = children(data, c.id, level + 1);
                item.put("children", children.isEmpty() ? null : children);
                items.add(item);
            }
        }
        return items;
    }

    /** A positive number that changes whenever a category's code, name or parent does. */
    static int version(DataSet data) {
        StringBuilder all = new StringBuilder();
        data.categories.values().forEach(c -> all.append(c.id).append('\t').append(c.name).append('\t').append(c.parent).append('\n'));
        return (java.util.Arrays.hashCode(all.toString().getBytes(StandardCharsets.UTF_8)) & 0x7fffffff) % 1000000 + 1;
    }
}
