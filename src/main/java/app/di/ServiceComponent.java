package app.di;

import app.di.component.ComponentMarker;
import app.di.entry.ServiceBinder;
import app.di.entry.ServiceInjector;
import app.di.internal.DoubleCheck;
import app.di.provider.Provider;
import app.di.retained.ServiceComponentSource;

public final class ServiceComponent implements ServiceComponentSource, ServiceInjector, ServiceBinder, ComponentMarker
{
   public final SingletonComponent singletonComponent;
   public final ServiceComponent self = this;
   public Provider serviceProvider;

   public ServiceComponent(SingletonComponent singletonComponent)
   {
      this.singletonComponent = singletonComponent;
      // Wrapped once in the constructor, so every reader of serviceProvider goes through the same
      // DoubleCheck instance.
      this.serviceProvider = DoubleCheck.provider(new FactoryProvider());
   }
}
