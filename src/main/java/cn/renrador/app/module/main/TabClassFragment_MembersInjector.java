/*
 * Fills the six injected fields of a TabClassFragment from providers received at construction.
 * injectMembers rejects a null fragment, then calls each provider once and assigns the results in
 * a fixed order: Gson, tag adapter, presenter, list adapter, tag layout manager, grid manager. The
 * static inject methods set single fields with the same provider call, for reuse by other
 * generated code. The injector does not pick among the horizontal and vertical LinearLayoutManager
 * bindings; it uses whichever provider it is handed.
 */
package cn.renrador.app.module.main;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import cn.renrador.app.common.ITagsAdapter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabClassFragment_MembersInjector implements MembersInjector<TabClassFragment> {
  /**
   * Each provider is kept, not its value, so every injectMembers call asks for fresh objects
   * unless the provider itself caches them.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<ITagsAdapter> tagAdapterProvider;

  private final Provider<TabClassPresenter> presenterProvider;

  private final Provider<TabClassAdapter> adapterProvider;

  private final Provider<LinearLayoutManager> tagsManagerProvider;

  private final Provider<GridLayoutManager> managerProvider;

  public TabClassFragment_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<ITagsAdapter> tagAdapterProvider,
      Provider<TabClassPresenter> presenterProvider,
      Provider<TabClassAdapter> adapterProvider,
      Provider<LinearLayoutManager> tagsManagerProvider,
      Provider<GridLayoutManager> managerProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert tagAdapterProvider != null;
    this.tagAdapterProvider = tagAdapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert tagsManagerProvider != null;
    this.tagsManagerProvider = tagsManagerProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<TabClassFragment> create(
      Provider<Gson> gsonProvider,
      Provider<ITagsAdapter> tagAdapterProvider,
      Provider<TabClassPresenter> presenterProvider,
      Provider<TabClassAdapter> adapterProvider,
      Provider<LinearLayoutManager> tagsManagerProvider,
      Provider<GridLayoutManager> managerProvider) {
    return new TabClassFragment_MembersInjector(
        gsonProvider,
        tagAdapterProvider,
        presenterProvider,
        adapterProvider,
        tagsManagerProvider,
        managerProvider);
  }

  @Override
  public void injectMembers(TabClassFragment instance) {
    // The check comes first, so a null fragment causes no provider calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, which needs them to be non-private and in the same package as
    // this class.
    instance.gson = gsonProvider.get();
    instance.tagAdapter = tagAdapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    // The fragment binds this manager to the tag strip, so the provider given here must yield the
    // horizontal manager.
    instance.tagsManager = tagsManagerProvider.get();
    instance.manager = managerProvider.get();
  }

  public static void injectGson(TabClassFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectTagAdapter(
      TabClassFragment instance, Provider<ITagsAdapter> tagAdapterProvider) {
    instance.tagAdapter = tagAdapterProvider.get();
  }

  public static void injectPresenter(
      TabClassFragment instance, Provider<TabClassPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      TabClassFragment instance, Provider<TabClassAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectTagsManager(
      TabClassFragment instance, Provider<LinearLayoutManager> tagsManagerProvider) {
    instance.tagsManager = tagsManagerProvider.get();
  }

  public static void injectManager(
      TabClassFragment instance, Provider<GridLayoutManager> managerProvider) {
    instance.manager = managerProvider.get();
  }
}
