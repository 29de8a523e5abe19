package gameplay.casinomobile.core;

import android.app.Application;

import dagger.ObjectGraph;

/** Holds the root graph, which outlives the activities so they share its singletons. */
public class CasinoApplication extends Application {
    private ObjectGraph graph;

    @Override
    public void onCreate() {
        super.onCreate();
        graph = ObjectGraph.create(new AndroidModule(this));
    }

    public ObjectGraph getGraph() {
        return graph;
    }
}
