/*
 * Feeds indoor mesh data into a heap mesh loader, gated on the indoor metadata being current.
 * requestMeshes first brings metaResult up to the latest serial by reading the metadata cache or
 * queueing a metadata request. Only when the held metadata is the latest does it push cached mesh
 * data into meshLoader and queue requests for the meshes that are not cached. Within this class,
 * queued data reaches meshLoader only through a later call that finds it in the cache, so a single
 * call may do nothing except queue requests.
 */
package map.indoor;

import com.sysazo.components.map3.options.access.loader.INTMapIndoorLoader;
import com.sysazo.components.map3.options.access.loader.common.value.indoor.request.NTMapIndoorMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.indoor.request.NTMapIndoorMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.indoor.request.NTMapIndoorMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.indoor.request.NTMapIndoorMetaRequestResult;
import com.sysazo.components.map3.render.ndk.NTNvMesh;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import java.util.Iterator;
import java.util.LinkedList;

import app.map.view.GestureHelper;

public final class IndoorMapLoader {
    public final INTMapIndoorLoader loader;
    public final NTNvHeapMeshLoader meshLoader;
    public NTMapIndoorMetaRequestResult metaResult;
    public final GestureHelper session;

    public IndoorMapLoader(INTMapIndoorLoader indoorLoader, GestureHelper session) {
        this.session = session;
        this.loader = indoorLoader;
        this.meshLoader = new NTNvHeapMeshLoader(1024);
    }

    public void requestMeshes(String[] vectorArray) {
        INTMapIndoorLoader loader = this.loader;
        // A missing loader or an empty name array makes the call a no-op.
        if(loader != null && vectorArray.length != 0) {
            // Only the first name's scale is checked; if it is below 3, nothing is requested for
            // any name in the array.
            if(NTNvMesh.getScale(vectorArray[0]) >= 3) {
                // Refresh the indoor meta data first; meshes are only requested against the latest meta
                if(this.metaResult == null || !loader.isLatestMeta(this.metaResult.getMetaInfo().getSerial())) {
                    NTMapIndoorMetaRequestParam metaParam;
                    if(this.metaResult == null) {
                        metaParam = new NTMapIndoorMetaRequestParam();
                    }
                    else {
                        metaParam = new NTMapIndoorMetaRequestParam(this.metaResult.getMetaInfo().getSerial());
                    }

                    NTMapIndoorMetaRequestResult metaCacheData = loader.getMetaCacheData(metaParam);
                    // Cached metadata is adopted only when its serial differs from the one held,
                    // and then the map is asked to redraw. A cache hit with the same serial
                    // changes nothing and queues nothing.
                    if(metaCacheData != null && (this.metaResult == null || !this.metaResult.getMetaInfo().getSerial().equals(metaCacheData.getMetaInfo().getSerial()))) {
                        this.metaResult = metaCacheData;
                        this.session.owner.requestRefresh();
                    }
                    else if(metaCacheData == null) {
                        loader.addMetaRequestQueue(metaParam);
                    }
                }

                // This is rechecked after the update above, because metadata adopted from the
                // cache may itself not be the latest; in that case the meshes wait for a later
                // call.
                if(this.metaResult != null && loader.isLatestMeta(this.metaResult.getMetaInfo().getSerial())) {
                    LinkedList<String> uncachedMeshes = new LinkedList<>();
                    int meshCount = vectorArray.length;
                    int index;
                    for(index = 0; index < meshCount; ++index) {
                        String meshName = vectorArray[index];
                        // Names that meshLoader already holds are skipped, so repeated calls only
                        // handle new meshes.
                        if(!this.meshLoader.hasCache(meshName)) {
                            uncachedMeshes.add(meshName);
                        }
                    }

                    if(uncachedMeshes.isEmpty()) {
                        return;
                    }

                    Iterator<String> meshIterator = uncachedMeshes.iterator();
                    while(true) {
                        if(!meshIterator.hasNext()) {
                            break;
                        }

                        String meshName = meshIterator.next();
                        NTMapIndoorMainRequestParam mainParam = new NTMapIndoorMainRequestParam(meshName);
                        // Cached mesh data is pushed at once; on a cache miss a request is queued
                        // instead, and the mesh is pushed on a later call.
                        NTMapIndoorMainRequestResult mainCacheData = loader.getMainCacheData(mainParam);
                        if(mainCacheData != null) {
                            this.meshLoader.push(meshName, mainCacheData.getMainInfo().getVFormat());
                            continue;
                        }

                        loader.addMainRequestQueue(mainParam);
                    }
                }
            }
        }
    }
}
