/*
 * Declares a Dagger component tree for the application: a singleton root component and
 * subcomponents for the service, activity-retained, activity, view model, fragment, view and
 * view-with-fragment levels. Each parent-child link is made by a builder module: the parent lists
 * the module, the module's subcomponents attribute names the child, and its single method binds
 * the child's Builder to the matching Hilt builder interface that the component managers request.
 * SingletonC parents ActivityRetainedC and ServiceC; ActivityRetainedC parents ActivityC and
 * ViewModelC; ActivityC parents FragmentC and ViewC; FragmentC parents ViewWithFragmentC. The
 * injector and entry-point interfaces each component implements decide which classes and lookups
 * that level serves, while bindings flow downward from ancestors.
 */
package com.syneno.slideshow.common;

import com.syneno.slideshow.activity.MainActivity_GeneratedInjector;
import com.syneno.slideshow.activity.editor.EditActivity_GeneratedInjector;
import com.syneno.slideshow.di.AppModule;
import com.syneno.slideshow.di.RoomModule;
import com.syneno.slideshow.fragment.BackgroundFragment_GeneratedInjector;
import com.syneno.slideshow.fragment.PlayVideoFragment_GeneratedInjector;
import com.syneno.slideshow.fragment.SaveFragment_GeneratedInjector;
import com.syneno.slideshow.fragment.SplashNewFragment_GeneratedInjector;
import com.syneno.slideshow.fragment.gallery.GalleryFragment_GeneratedInjector;
import com.syneno.slideshow.fragment.home.HomeFragment_GeneratedInjector;
import com.syneno.slideshow.fragment.introduce.IntroduceFeatureFragment_GeneratedInjector;
import com.syneno.slideshow.fragment.language.LanguageFrag_GeneratedInjector;
import com.syneno.slideshow.fragment.main.MainFragment_GeneratedInjector;
import com.syneno.slideshow.fragment.music.MusicFragment_GeneratedInjector;
import com.syneno.slideshow.utils.HomeViewModel_HiltModules;
import com.syneno.slideshow.viewmodel.MusicViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class MyApplication_HiltComponents {
  /**
   * The private constructor keeps this holder class from being instantiated, so only its nested
   * types are used.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * Including this module in a parent component's modules list is what makes ServiceC a child of
   * that parent; here SingletonC includes it.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Binds ServiceC.Builder to the general ServiceComponentBuilder type, so code asking for the
     * general builder receives this subcomponent's builder without a hand-written provider.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Attaches ViewModelC under ActivityRetainedC, the only component here that lists this module.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Attaches ViewWithFragmentC under FragmentC; dropping it from FragmentC's modules would leave
   * ViewWithFragmentC.Builder unbound and the graph would fail to build.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Attaches ActivityRetainedC under the singleton root through SingletonC's modules list.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Attaches ActivityC under ActivityRetainedC, so activity components share that retained
   * parent's bindings.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Attaches FragmentC under ActivityC, giving fragments access to activity-level and higher
   * bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Has no modules of its own, so it only sees bindings inherited from FragmentC and the
   * components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * The fragment injector interfaces listed here mean only those fragment classes can be injected
   * at this level, and FragmentEntryPoint supplies fragments with the default view model factory.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements BackgroundFragment_GeneratedInjector,
      PlayVideoFragment_GeneratedInjector,
      SaveFragment_GeneratedInjector,
      SplashNewFragment_GeneratedInjector,
      GalleryFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      IntroduceFeatureFragment_GeneratedInjector,
      LanguageFrag_GeneratedInjector,
      MainFragment_GeneratedInjector,
      MusicFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Hangs directly under ActivityC, unlike ViewWithFragmentC, so views built through it can reach
   * activity bindings but not fragment ones.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * The BindsModule entries from the home and music view model modules are installed here, and
   * ViewModelFactoriesEntryPoint lets HiltViewModelFactory obtain those bindings when it creates a
   * view model; their KeyModule counterparts sit one level up in ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          MusicViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Parents both FragmentC and ViewC through their builder modules, and its entry points expose
   * the default view model factory and the fragment and view builders to the component managers.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      EditActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Carries the ActivityRetainedScoped scope, so bindings with that scope get one instance per
   * retained component; it parents both ActivityC and ViewModelC, which lets view models and
   * activities share those instances.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          MusicViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Declares no modules, so services can use only bindings inherited from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root of the tree and the only component marked Singleton, so Singleton-scoped bindings from
   * AppModule, RoomModule and the other listed modules resolve here once and are shared by every
   * descendant. Implementing MyApplication_GeneratedInjector lets this component inject the
   * application object, and the builder entry points expose the activity-retained and service
   * builders to their managers.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          RoomModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
